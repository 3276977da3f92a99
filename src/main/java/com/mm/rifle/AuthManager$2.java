package com.mm.rifle;

/**
 * Sets flag[0] when the token arrives; flag must hold at least one element.
 */
public class AuthManager$2 implements AuthCallback {
    public boolean[] flag;

    @Override
    public void onTokenReceived(String token) {
        flag[0] = true;
    }
}
