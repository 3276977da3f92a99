/*
 * Stand-in for the China Telecom one-tap sign-in SDK (cn.com.chinatelecom.account.api): the
 * result callback, given the SDK's JSON reply as text.
 */
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String response);
}
