/*
 * Lifecycle events a hosted web page reports to its helper: load start and finish, title change, a
 * load error with its code and failing URL, and the host's pause, resume and destroy.
 */
package talvetra.com.mklibrary.core.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * 页面生命周期回调接口定义
 */
public interface MKPageLifeCycleCallback {

    /**
     * 页面开始加载
     */
    void onPageStarted(WebView webView, String url, Bitmap favicon);

    /**
     * 页面加载完成
     */
    void onPageFinished(WebView view, String url);

    /**
     * 页面的标题改变了
     */
    void onPageTitleChanged(WebView view, String title);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    /**
     * 页面被销毁
     */
    void onPageDestroy();

    /**
     * 页面被暂停
     */
    void onPagePause();

    /**
     * 恢复页面
     */
    void onPageResume();
}
