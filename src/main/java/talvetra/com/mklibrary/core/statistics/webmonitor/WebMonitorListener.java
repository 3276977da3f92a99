/*
 * Callback contract for watching a web view's page starts, finishes, loading progress, load
 * errors, SSL errors and exceptions, plus a dispose hook; the error and exception callbacks
 * receive URLs as strings rather than the view.
 */
package talvetra.com.mklibrary.core.statistics.webmonitor;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebMonitorListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(String oldUrl, int errorCode, String description, String failingUrl);

    void onException(String url,Exception exception);

    void dispose();

    void onReceivedSslError(String url, SslErrorHandler handler, SslError error);

    void onProgressChanged(WebView view,int progress);
}
