/*
 * No-op JsNativeCallBack. Every void method does nothing, and both string getters return an empty
 * string instead of null. It can be set on a DWebView or DWebViewClient where no screen should
 * react to page events or H5 requests, and it keeps callers that invoke the callback
 * unconditionally from hitting a null reference.
 */
package com.d.mobile.gogo.webview;

import android.webkit.ValueCallback;

import com.d.mobile.gogo.webview.entity.H5InviteLearnTeamEntity;
import com.d.mobile.gogo.webview.entity.H5SharePanelEntity;

public class JsNativeEmptyImpl implements JsNativeCallBack {
    @Override
    public String getUserAgent() {
        return "";
    }

    @Override
    public void handleBack() {

    }

    @Override
    public void closePage() {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public String getCallbackData() {
        return "";
    }

    @Override
    public void onSharePanel(H5SharePanelEntity entity) {

    }

    @Override
    public void onAppInfo(String gotoChat) {

    }

    @Override
    public void onNativeInvite(H5InviteLearnTeamEntity entity) {

    }

    @Override
    public void onShareType(int type) {

    }

    @Override
    public void onFileChooser(ValueCallback<?> filePathCallback) {

    }
}
