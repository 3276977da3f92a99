/*
 * BridgeWebView base that applies shared settings in every constructor and can load a page with
 * the logged-in user's session token as a request header. Each of the three constructors calls
 * init, which sets the background, applies WebViewSettingsUtils and then overrides several
 * settings. loadUrlWithAuth decides per call whether a SESSIONID header is sent.
 */
package com.d.mobile.gogo.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.persistence.provider.CommonUserInfoEntity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.HashMap;
import java.util.Map;

public abstract class WebViewWithAuth extends BridgeWebView {

    public WebViewWithAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WebViewWithAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewWithAuth(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // init runs from the constructor, so an override of setDefaultBackground runs before
        // subclass fields are set and must not rely on them.
        if (setDefaultBackground()){
            setBackgroundColor(RR.getColor(R.color.white));
        }
        WebSettings settings = getSettings();
        // The shared settings are applied first, so the explicit settings below win over any that
        // conflict.
        WebViewSettingsUtils.applySettings(context, settings);

        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启地理定位
        settings.setGeolocationEnabled(true);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启H5web调试模式
        WebView.setWebContentsDebuggingEnabled(AppTool.isTestMode());
        // 固定文字缩放比例
        settings.setTextZoom(100);

        // Clears memory and disk cache each time a view is built, so pages start without cached
        // files.
        clearCache(true);
    }

    public boolean setDefaultBackground(){
        return true;
    }

    public void loadUrlWithAuth(String url) {
        Map<String, String> headers = new HashMap<>();
        CommonUserInfoEntity user = AppTool.getPreferenceProvider().getUserInfoProvider().getLoginUserInfo();
        // With no logged-in user or an empty token, the page loads without the SESSIONID header.
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            headers.put("SESSIONID", user.getToken());
            loadUrl(url, headers);
            // VdsAgent.loadUrl receives the same URL and headers right after the real load.
            VdsAgent.loadUrl(this, url, headers);
        }else {
            loadUrl(url);
            VdsAgent.loadUrl(this, url);
        }
    }
}
