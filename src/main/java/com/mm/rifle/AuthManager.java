/*
 * Fetches an auth token once and hands it to callbacks. FetchTokenTask wraps a manager and a
 * callback as a Runnable that calls fetchToken. TokenReceivedFlag marks arrival in a one-element
 * array.
 */
package com.mm.rifle;

public class AuthManager {

    public volatile String token;


    public static class Holder {
    }

    public static class FetchTokenTask implements Runnable {
        public AuthManager manager;
        public AuthCallback authCallback;

        @Override
        public void run() {
            AuthManager.fetchTokenOn(manager, authCallback);
        }
    }

    public static class TokenReceivedFlag implements AuthCallback {
        public boolean[] flag;

        @Override
        public void onTokenReceived(String token) {
            flag[0] = true;
        }
    }

    public static void fetchTokenOn(AuthManager manager, AuthCallback authCallback) {
        manager.fetchToken(authCallback);
    }

    /**
     * The null check sits inside the lock, so concurrent first callers wait and only one sets the
     * token, after a 500 ms pause. Later calls reuse the stored token. The callback runs outside
     * the lock.
     */
    public final void fetchToken(AuthCallback authCallback) {
        synchronized ("RifleAuth") {
            if (token == null) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    CrashLog.logThrowable(e);
                }
                token = "AUTH_TOKEN_PLACEHOLDER";
                CrashLog.info("auth success, token: ", token);
            }
        }
        if (authCallback != null) {
            authCallback.onTokenReceived(token);
        }
    }
}
