/*
 * Bridge that MKWebActivity installs as the helper's high-priority bridge. handleMessage returns
 * false for every message, and each lifecycle, permission and result override only calls the
 * ExtraBridge implementation, so it adds nothing beyond the base class.
 */
package com.d.mobile.gogo.webview.mk

import android.content.Intent
import talvetra.com.mklibrary.core.base.ui.MKWebView
import talvetra.com.mklibrary.core.jsbridge.ExtraBridge
import org.json.JSONObject

class MyHighPriorityBridge(mkWebView: MKWebView) : ExtraBridge(mkWebView) {
    override fun handleMessage(type: String?, content: String?, json: JSONObject?): Boolean {
        return false
    }

    override fun onPageResume() {
        super.onPageResume()
    }

    override fun onPagePause() {
        super.onPagePause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
