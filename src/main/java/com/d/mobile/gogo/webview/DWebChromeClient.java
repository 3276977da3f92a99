/*
 * Passes filePathCallback to the current JsNativeCallBack, which must later deliver the chosen
 * uris. setJsNativeCallBack can swap that callback after construction.
 */
package com.d.mobile.gogo.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of DWebView: hands the page's file chooser requests to the JsNativeCallBack.
 */
public class DWebChromeClient extends WebChromeClient {
    private JsNativeCallBack jsNativeCallBack;

    public DWebChromeClient(JsNativeCallBack jsNativeCallBack) {
        this.jsNativeCallBack = jsNativeCallBack;
    }

    public void setJsNativeCallBack(JsNativeCallBack jsNativeCallBack) {
        this.jsNativeCallBack = jsNativeCallBack;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        jsNativeCallBack.onFileChooser(filePathCallback);
        // Returning true tells WebView the chooser is handled here, so filePathCallback must
        // eventually get a value, or null to cancel.
        return true;
    }
}
