package com.d.mobile.gogo.webview.mk

import talvetra.com.mklibrary.core.base.ui.MKWebViewHelper
import talvetra.com.mklibrary.core.ui.SetUIBtnParams
import talvetra.com.mklibrary.core.ui.SetUIParams

//封装好怎么与h5通信的, 我们只需要实现 UI 即可
class CustomWebViewHelper : MKWebViewHelper() {

    override fun closePage() {
        getActivity()?.finish()
    }

    override fun f(params: SetUIParams?) {
    }

    override fun g() {

    }


    override fun i(enabled: Boolean) {
    }

    override fun j() {

    }

    override fun l(title: String?) {
    }

    override fun p(params: SetUIBtnParams?) {
    }

}
