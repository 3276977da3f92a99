/*
 * Forwards the page start, page finish, title and error events unchanged to the MKWebViewHelper
 * given at construction, and keeps no state of its own. The title reaches the helper as
 * onPageTitleChanged.
 */
package com.d.mobile.gogo.webview.mk

import android.graphics.Bitmap
import android.webkit.WebView
import talvetra.com.mklibrary.core.base.ui.MKWebLoadListener
import talvetra.com.mklibrary.core.base.ui.MKWebViewHelper

/**
 * Hands the MK page's load events to its helper.
 */
class CustomWebLoadListener(private val helper: MKWebViewHelper) : MKWebLoadListener {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        helper.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        helper.onPageFinished(view, url)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        helper.onPageTitleChanged(view, title)
    }

    /**
     * The error code, description and url pass through as received, nulls included.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        helper.onReceivedError(view, errorCode, description, failingUrl)
    }
}
