/*
 * Callbacks that MKWebView forwards from its web and chrome clients: page start and finish, the
 * received title, and load errors.
 */
package talvetra.com.mklibrary.core.base.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Hears an MKWebView's page loads.
 */
public interface MKWebLoadListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedTitle(WebView view, String title);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
