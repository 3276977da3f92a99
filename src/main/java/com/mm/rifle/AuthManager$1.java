package com.mm.rifle;

/**
 * Runs fetchToken for the given manager on whatever thread executes this Runnable.
 */
public class AuthManager$1 implements Runnable {
    public AuthManager manager;
    public AuthCallback authCallback;

    @Override
    public void run() {
        AuthManager.fetchTokenOn(manager, authCallback);
    }
}
