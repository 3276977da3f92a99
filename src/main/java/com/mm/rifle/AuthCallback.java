/*
 * Receives the token once AuthManager.fetchToken holds one.
 */
package com.mm.rifle;

public interface AuthCallback {
    void onTokenReceived(String token);
}
