package com.talvetra.moarch.account;

/**
 * The account service AccountKit hands out; the app assigns its implementation.
 */
public interface AccountManager {
}
