package talvetra.com.mklibrary.core.jsbridge;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * A set of bridge calls a page may make ("namespace.method" with JSON params). Subclasses answer
 * the calls they know in handleCall() and hear the page's lifecycle.
 */
public class ExtraBridge {
    /** The page's web view. */
    protected final MKWebView webView;

    public ExtraBridge(MKWebView webView) {
        this.webView = webView;
    }

    /** The page's context (its activity). */
    public Context getContext() {
        return webView == null ? null : webView.getContext();
    }

    /** Handles a call; true when this bridge took it. The base takes "ui.clearPageCover". */
    public boolean handleCall(String nameSpace, String method, JSONObject params) {
        return "ui".equals(nameSpace) && "clearPageCover".equals(method);
    }

    /** A call offered before all others; true when taken. */
    public boolean handleMessage(String type, String content, JSONObject json) {
        return false;
    }

    /** Answers a call: calls the page's JS callback with data. */
    public void insertCallback(String callback, String data) {
        webView.insertCallback(callback, data);
    }

    public void onPageResume() {
    }

    public void onPagePause() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }
}
