/*
 * Wires one activity and its MKWebView to the page's bridges once bindActivity has run; until
 * then, calls that need the activity or the view do nothing. Calls from the page go through
 * dispatchBridge: the high-priority bridge gets the first try, then the holder's bridges in their
 * order. Lifecycle events, activity results and permission results go to every bridge before the
 * web view hears of them. Container requests to close, set a title or show the toolbar are passed
 * on to the abstract UI methods and closePage.
 */
package talvetra.com.mklibrary.core.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import talvetra.com.mklibrary.core.jsbridge.ExtraBridge;
import talvetra.com.mklibrary.core.jsbridge.ExtraBridgeHolder;
import talvetra.com.mklibrary.core.ui.IMKHelper;
import talvetra.com.mklibrary.core.ui.SetUIBtnParams;
import talvetra.com.mklibrary.core.ui.SetUIParams;

/**
 * Joins an activity, its MKWebView and the page's bridges: bridge calls go to the high-priority
 * bridge, then the holder's bridges; the page's lifecycle reaches every bridge. Subclasses draw the
 * page's UI (title, buttons, navigation bar) and close it.
 */
public abstract class MKWebViewHelper implements IMKHelper {
    /**
     * Lets a caller adjust the bound web view, for example its settings, without subclassing this
     * helper.
     */
    public interface WebViewConfigurer {
        void configure(MKWebView webView);
    }

    private Activity activity;
    private MKWebView webView;
    private ExtraBridgeHolder holder;
    private ExtraBridge highPriorityBridge;

    /**
     * Must run before the other methods. Until it does, activity and webView are null, so loadUrl,
     * hideKeyboard, invokeAction and the lifecycle calls to the view do nothing.
     */
    public void bindActivity(Activity activity, MKWebView webView) {
        this.activity = activity;
        this.webView = webView;
        webView.setHelper(this);
    }

    public MKWebView getWebView() {
        return webView;
    }

    public void setWebViewConfigurer(WebViewConfigurer configurer) {
        // The configurer runs at once and is not kept, so one set before bindActivity is dropped.
        if (webView != null) configurer.configure(webView);
    }

    public void setExtraBridgeHolder(ExtraBridgeHolder holder) {
        this.holder = holder;
    }

    public void setHighPriorityBridge(ExtraBridge bridge) {
        this.highPriorityBridge = bridge;
    }

    /** Offers a page's bridge call; true when a bridge took it. */
    public boolean dispatchBridge(String nameSpace, String method, JSONObject params) {
        // The high-priority bridge sees the call through handleMessage, with nameSpace and method
        // in its type and content slots. The holder's bridges get it through handleCall only when
        // that returns false. With neither bridge set, the result is false.
        if (highPriorityBridge != null && highPriorityBridge.handleMessage(nameSpace, method, params)) return true;
        return holder != null && holder.dispatch(nameSpace, method, params);
    }

    private List<ExtraBridge> bridges() {
        // A new list on each call, with the high-priority bridge first; it is empty when neither
        // bridge is set.
        List<ExtraBridge> all = new ArrayList<>();
        if (highPriorityBridge != null) all.add(highPriorityBridge);
        if (holder != null) all.addAll(holder.getBridges());
        return all;
    }

    // MKUICallback

    @Override
    public Activity getActivity() {
        return activity;
    }

    public abstract void setUI(SetUIParams params);

    public abstract void goBack();

    public abstract void setNavBarVisible(boolean visible);

    public abstract void showProgress();

    public abstract void setPageTitle(String title);

    public abstract void setButtons(SetUIBtnParams params);

    @Override
    public void closeWithResult(JSONObject params) {
        if (activity != null) {
            Intent data = new Intent();
            // The reply JSON goes back to the caller as a string extra named "result". With null
            // params the result is still RESULT_OK, with no extra.
            if (params != null) data.putExtra("result", params.toString());
            activity.setResult(Activity.RESULT_OK, data);
        }
        // The page closes even when no activity is bound and no result could be set.
        closePage();
    }

    @Override
    public void closePopup() {
        closePage();
    }

    /** Pages open on top of this one; it stays. */
    @Override
    public void onNewPageOpened() {
    }

    /** The page has no parameters of its own to apply. */
    @Override
    public void applyParams(JSONObject params) {
    }

    /** The page has no pull-to-refresh. */
    @Override
    public void setRefreshEnabled(boolean enabled) {
    }

    @Override
    public void loadUrl(String url) {
        if (webView != null) webView.loadUrl(url);
    }

    @Override
    public void hideKeyboard() {
        if (activity != null && webView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden for the web view's window, so it must be attached for its
            // token to count.
            imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        }
    }

    @Override
    public void finishPage() {
        closePage();
    }

    // MKActionCaller

    @Override
    public void back() {
        goBack();
    }

    @Override
    public void invokeAction(String actionId, String param) {
        // Runs the page's JS callback named actionId with param as its data.
        if (webView != null) webView.insertCallback(actionId, param);
    }

    @Override
    public void setTitle(String text) {
        setPageTitle(text);
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        setNavBarVisible(visible);
    }

    // MKPageLifeCycleCallback

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onPageTitleChanged(WebView view, String title) {
        // Titles the page reports go through the same setPageTitle as the container's setTitle.
        setPageTitle(title);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageDestroy() {
        // Bridges are destroyed before the web view, so their onDestroy can still reach it.
        for (ExtraBridge b : bridges()) b.onDestroy();
        if (webView != null) webView.destroy();
    }

    @Override
    public void onPagePause() {
        for (ExtraBridge b : bridges()) b.onPagePause();
        // Bridges pause before the web view and resume before it too.
        if (webView != null) webView.onPause();
    }

    @Override
    public void onPageResume() {
        for (ExtraBridge b : bridges()) b.onPageResume();
        if (webView != null) webView.onResume();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each bridge hears every result; no bridge can stop the others from seeing it.
        for (ExtraBridge b : bridges()) b.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ExtraBridge b : bridges()) b.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
