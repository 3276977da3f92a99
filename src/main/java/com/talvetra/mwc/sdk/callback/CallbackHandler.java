/*
 * Callback receiving an error and a result; T is chosen at each call, so an implementation must
 * accept any data type.
 */
package com.talvetra.mwc.sdk.callback;

public interface CallbackHandler {

    <T> void handle(CallbackError error, T data);
}
