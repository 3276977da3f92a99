package com.d.mobile.gogo.webview.mk

import android.graphics.Color
import talvetra.com.mklibrary.core.base.ui.MKWebViewHelper
import talvetra.com.mklibrary.core.ui.SetUIBtnParams
import talvetra.com.mklibrary.core.ui.SetUIParams

//封装好怎么与h5通信的, 我们只需要实现 UI 即可
class CustomWebViewHelper : MKWebViewHelper() {

    override fun closePage() {
        getActivity()?.finish()
    }

    /** The navigation bar's background colour is the page's status bar colour. */
    override fun setUI(params: SetUIParams?) {
        val background = params?.navBackground
        if (background.isNullOrEmpty()) return
        try {
            getActivity()?.window?.statusBarColor = Color.parseColor(background)
        } catch (e: IllegalArgumentException) {
        }
    }

    /** Back in the page's history, or the page closes at its start. */
    override fun goBack() {
        val webView = getWebView()
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            closePage()
        }
    }


    override fun setNavBarVisible(enabled: Boolean) {
    }

    override fun showProgress() {

    }

    override fun setPageTitle(title: String?) {
        getActivity()?.title = title
    }

    override fun setButtons(params: SetUIBtnParams?) {
    }

}
