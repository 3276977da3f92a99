/*
 * Receives login results; IAuthAbstract calls it on the main thread.
 */
package com.galravan.authbase;

/**
 * 用于监听登陆的结果
 */
public interface ITokenListener {
    public void onLoginResult(final LoginResult result);
}
