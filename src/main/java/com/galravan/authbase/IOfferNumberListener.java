/*
 * Receives number-fetch results; IAuthAbstract calls it on the main thread.
 */
package com.galravan.authbase;

/**
 * 用于监听取号的结果
 */
public interface IOfferNumberListener {
    public void onOffNumberResult(final OffNumberResult result);
}
