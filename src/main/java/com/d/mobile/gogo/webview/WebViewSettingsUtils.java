/*
 * Applies one set of settings to a WebView: JavaScript on, file access off, pages laid out to the
 * wide viewport and zoomed out to fit, and mixed content in compatibility mode.
 */
package com.d.mobile.gogo.webview;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * The common settings of the app's web views.
 */
public class WebViewSettingsUtils {

    public static void applySettings(Context context, WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
