package com.d.mobile.gogo.webview;

import android.webkit.WebView;

import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.schema.AppGotoUtils;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 封装webView Client
 */
public class DWebViewClient extends BridgeWebViewClient {

    private static final String JS_BRIDGE_SCHEME = "yy://";
    private static final String SCHEMA_GENZ = "genz://";
    private static final String SCHEMA_PREFIX = "flowlocal://";
    private JsNativeCallBack jsNativeCallBack;
    private DWebView webView;

    public DWebViewClient(
            DWebView dWebView,
            JsNativeCallBack jsNativeCallBack) {
        super(dWebView);
        this.jsNativeCallBack = jsNativeCallBack;
        this.webView = dWebView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The callback runs before the bridge's own page-finished handling.
        jsNativeCallBack.onPageFinished(url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // super is not called, so the error goes only to the callback.
        jsNativeCallBack.onReceivedError(errorCode,description,failingUrl);
    }

    public void setJsNativeCallBack(JsNativeCallBack jsNativeCallBack) {
        // Replaces the callback given to the constructor, and later events go to the new one.
        this.jsNativeCallBack = jsNativeCallBack;
    }

    /** Only a page the app trusts (as for its session cookie) may open the app's screens. */
    private static boolean isTrustedPage(WebView view) {
        String page = view.getUrl();
        // A null current URL, such as before any page has loaded, counts as not allowed.
        return page != null && !AppTool.isUntrustedUrl(page);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(SCHEMA_GENZ)){
            try {
                // If decoding fails, the undecoded URL is split below.
                url =  URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            String[] schema = url.split("action=");
            if (schema.length > 1 && isTrustedPage(view)){
                AppGotoUtils.gotoSchemaDefault(schema[1]);
            }
            return true;
        }else if (url.startsWith( JS_BRIDGE_SCHEME)) {
            return super.shouldOverrideUrlLoading(view, url);
        }else if (url.startsWith(SCHEMA_PREFIX)){
            if (isTrustedPage(view)) webView.parseSchema(url);
            return true;
        }else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
