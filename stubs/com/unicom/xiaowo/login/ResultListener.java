/*
 * Stand-in for the China Unicom one-tap sign-in SDK (com.unicom.xiaowo.login): the result
 * callback, given the SDK's JSON reply as text.
 */
package com.unicom.xiaowo.login;

public interface ResultListener {
    void onResult(String response);
}
