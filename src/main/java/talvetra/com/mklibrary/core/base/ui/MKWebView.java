package talvetra.com.mklibrary.core.base.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.UUID;

import talvetra.com.mklibrary.core.dispatcher.MKTaskExecutor;
import talvetra.com.mklibrary.core.offline.OfflineUtils;
import talvetra.com.mklibrary.core.utils.InterceptConfig;
import talvetra.com.mklibrary.core.utils.LogUtil;
import talvetra.com.mklibrary.core.utils.MKKit;

/**
 * The container's web view: pages call bridges through the JS object "mk"
 * (mk.invoke(namespace, method, JSON params); params.callback names the JS function that gets the
 * answer), URLs of an installed offline package are answered from its files, and the container's
 * queued tasks run once a page has finished loading.
 */
public class MKWebView extends WebView {
    private final String sid = UUID.randomUUID().toString();
    private MKWebViewHelper helper;
    private MKWebLoadListener loadListener;
    private String prefetch;

    public MKWebView(Context context) {
        this(context, null);
    }

    public MKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (MKKit.getContext() != null) {
            String ua = MKKit.getUserAgent();
            if (ua != null) settings.setUserAgentString(settings.getUserAgentString() + " " + ua);
        }
        addJavascriptInterface(new JsInterface(), "mk");
        setWebViewClient(new Client());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (loadListener != null) loadListener.onReceivedTitle(view, title);
            }
        });
    }

    /** The JS callback a bridge call names in its params ("callback"), or null. */
    public static String getJSCallback(JSONObject params) {
        if (params == null) return null;
        String callback = params.optString("callback");
        return callback.isEmpty() ? null : callback;
    }

    void setHelper(MKWebViewHelper helper) {
        this.helper = helper;
    }

    public void setMKWebLoadListener(MKWebLoadListener listener) {
        this.loadListener = listener;
    }

    public void setDebuggable(boolean debuggable) {
        WebView.setWebContentsDebuggingEnabled(debuggable);
    }

    /** The data the opening page handed to prefetch for this one (JSON array text). */
    public void setPrefetch(String prefetch) {
        this.prefetch = prefetch;
    }

    public String getPrefetch() {
        return prefetch;
    }

    /** Calls the page's JS function callback with data as its string argument. */
    public void insertCallback(String callback, String data) {
        if (callback == null || callback.isEmpty()) return;
        post(() -> evaluateJavascript(callback + "(" + JSONObject.quote(data == null ? "" : data) + ")", null));
    }

    /** Loads url unless the app's intercept config takes it over. */
    @Override
    public void loadUrl(String url) {
        InterceptConfig intercept = MKKit.getInterceptConfig();
        if (intercept != null && intercept.interceptUrl(url)) return;
        super.loadUrl(url);
    }

    /** Runs a bridge call of the current page; false when no bridge took it or the page may not. */
    public boolean dispatch(String nameSpace, String method, String params) {
        if (helper == null || !MKKit.getSafetyConfig().isSafeUrl(getUrl())) return false;
        try {
            JSONObject json = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
            return helper.dispatchBridge(nameSpace, method, json);
        } catch (Exception e) {
            LogUtil.e("MKWebView", "bridge " + nameSpace + "." + method, e);
            return false;
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public void invoke(String nameSpace, String method, String params) {
            post(() -> dispatch(nameSpace, method, params));
        }
    }

    private class Client extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            File file = OfflineUtils.localFileOf(request.getUrl().toString());
            if (file == null) return super.shouldInterceptRequest(view, request);
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            try {
                return new WebResourceResponse(mime == null ? "text/html" : mime, "utf-8", new FileInputStream(file));
            } catch (Exception e) {
                return super.shouldInterceptRequest(view, request);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            MKTaskExecutor.INSTANCE.recordLoadUrl(sid, url);
            if (loadListener != null) loadListener.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            MKTaskExecutor.INSTANCE.flush(sid, false);
            if (loadListener != null) loadListener.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (loadListener != null) loadListener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
