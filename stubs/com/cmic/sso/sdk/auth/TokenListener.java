/*
 * Stand-in for the China Mobile one-tap sign-in SDK (com.cmic.sso.sdk.auth): the result callback.
 */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
