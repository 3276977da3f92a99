/*
 * Base activity that hosts a DWebView and serves as its JsNativeCallBack, so page events and H5
 * requests arrive here. onCreate inflates the layout, gets the web view from the subclass through
 * createWebView and registers itself on it. The lifecycle methods then pass pause, resume, state
 * saving and teardown on to that view. Back presses unwind the web history before leaving the
 * activity, and most H5 hooks are empty for subclasses to override.
 */
package com.d.mobile.gogo.webview;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.common.BaseCheckActivity;
import com.d.mobile.gogo.webview.entity.H5ClientInfoEntity;
import com.d.mobile.gogo.webview.entity.H5InviteLearnTeamEntity;
import com.d.mobile.gogo.webview.entity.H5SharePanelEntity;
import com.d.mobile.gogo.webview.entity.H5UserAgentEntity;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

/***
 * 解决webview生命周期问题，不统一导致的，webview不完善问题
 * @param <Binding> 绑定的viewdatabinding
 */
public abstract class DWebViewActivity<Binding extends ViewDataBinding> extends BaseCheckActivity implements JsNativeCallBack {
    public DWebView webView;
    public Binding binding;

    @Override
    public String getUserAgent() {
        // 与客户端约定的UA格式
        H5UserAgentEntity userAgentEntity = new H5UserAgentEntity();
        // A fresh H5UserAgentEntity is built on each call, so the JSON always carries the current
        // device id read by that entity.
        return GsonUtils.toJson(userAgentEntity);
    }

    @Override
    public String getCallbackData() {
        return H5ClientInfoEntity.getCallbackData();
    }

    @Override
    public void onSharePanel(H5SharePanelEntity entity) {

    }

    @Override
    public void onAppInfo(String gotoChat) {

    }

    @Override
    public void handleBack() {
        // Routed through onBackPressed, so a back request from the page first walks back through
        // web history.
        onBackPressed();
    }

    @Override
    public void onFileChooser(ValueCallback<?> filePathCallback) {

    }

    @Override
    public void closePage() {
        NavigationUtils.finishActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override public void onNativeInvite(H5InviteLearnTeamEntity entity) {}
    @Override public void onPageFinished(String url) {
        if (webView == null){
            return;
        }
        // After onDestroy the field is null, and the check stops late page-finished events from
        // reaching a destroyed view.
        webView.callH5Handler("onPageFinished","");
    }

    @Override public void onShareType(int type) {}
    @Override public void onReceivedError(int errorCode, String description, String failingUrl) {}

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()){//dweb返回
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createWebView runs only after the layout is set, so a subclass can return a view taken
        // from binding.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        webView = createWebView();
        // Without this registration, client events such as page finished and errors would not
        // reach this activity.
        webView.setJsNativeCallBack(this);
    }

    public abstract DWebView createWebView();

    @Override
    public void onDestroy() {
        // removeAllViews clears every child of the parent, not only the web view, and this happens
        // before destroy.
        ViewGroup parent = (ViewGroup) webView.getParent();
        parent.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }
}
