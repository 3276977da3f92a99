/*
 * Extends the authenticated WebView with a JS bridge. Every allowed action name is registered to
 * one handler that posts the call to the main thread and dispatches on the name to a
 * JsNativeCallBack. init installs an empty callback together with this view's own web and chrome
 * clients. setJsNativeCallBack later swaps the callback in the view and in both clients.
 * smartLoadUrl adds a session header for trusted URLs, and every load is reported to VdsAgent.
 */
package com.d.mobile.gogo.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.persistence.provider.CommonUserInfoEntity;
import com.d.mobile.gogo.tools.schema.AppGotoUtils;
import com.d.mobile.gogo.tools.schema.MainPageJumpType;
import com.d.mobile.gogo.webview.entity.H5InviteLearnTeamEntity;
import com.d.mobile.gogo.webview.entity.H5SharePanelEntity;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebViewWithAuth {
    /**
     * Set to a JsNativeEmptyImpl by init and again by destroy, and replaced through
     * setJsNativeCallBack.
     */
    private JsNativeCallBack jsNativeCallBack;
    private DWebViewClient dWebViewClient;
    private DWebChromeClient dWebChromeClient;
    public DWebView(Context context) {
        this(context,null );
    }
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fire-and-forget: the page's response is ignored.
     */
    private void callHandlerAsync(String functionName, String data) {
        callHandler(functionName,data,response -> {

        });
    }

    private void replyAppInfo(CallBackFunction function){
        function.onCallBack(jsNativeCallBack.getUserAgent());
    }
    private void replyClientInfo(CallBackFunction function){
        function.onCallBack(jsNativeCallBack.getCallbackData());
    }

    /**
     * Unknown names fall through and are ignored, and "downloadFeed" does nothing. Invite and
     * share payloads are parsed as JSON, with null data read as an empty string. The two info
     * replies are posted to the main thread once more, so they run on a later loop pass.
     */
    private void dispatchJsCall(String handlerName, CallBackFunction function, String data) {
        switch (handlerName) {
            case "closePage":
                jsNativeCallBack.closePage();
                break;
            case "goBack":
                jsNativeCallBack.handleBack();
                break;
            case "getAppInfo":
                MainThreadUtils.post(() -> replyAppInfo(function));
                break;
            case "nativeInvite":
                H5InviteLearnTeamEntity invite = GsonUtils.fromJson(RR.toStringOrEmpty(data), H5InviteLearnTeamEntity.class);
                jsNativeCallBack.onNativeInvite(invite);
                break;
            case "getClientInfo":
                MainThreadUtils.post(() -> replyClientInfo(function));
                break;
            case "downloadFeed":
                break;
            case "customShareBt":
                H5SharePanelEntity sharePanel = GsonUtils.fromJson(RR.toStringOrEmpty(data), H5SharePanelEntity.class);
                jsNativeCallBack.onSharePanel(sharePanel);
                break;

        }
    }

    /**
     * Only names in WebViewConstants.ALLOWED_ACTIONS get a handler, so no other action name
     * reaches dispatchJsCall.
     */
    private void handlerJsCallNative() {
        registerHandlers((handlerName,data, function)->postJsCall(handlerName,data,function));
    }

    private void postJsCall(String handlerName, String data, CallBackFunction function) {
        MainThreadUtils.post(() -> dispatchJsCall(handlerName, function, data));
    }

    private void registerHandler(String handlerName, INativeCallJsHandler handler) {
        registerHandler(handlerName, (data,function)->{
            // With a null handler, the call is silently dropped.
            if(handler!=null)handler.handleJsCall(handlerName,data,function);
        });
    }
    private void registerHandlers(INativeCallJsHandler handler) {
        for (String handlerName : WebViewConstants.ALLOWED_ACTIONS) {
            registerHandler(handlerName,handler);
        }
    }

    /**
     * Safe to call from any thread, because the call to the page is posted to the main thread,
     * where WebView methods must run.
     */
    public void callH5Handler(String functionName, String data) {
        MainThreadUtils.post(() -> {callHandlerAsync(functionName,data);});
    }

    @Override
    public void destroy() {
        // Swaps in a new JsNativeEmptyImpl before the superclass teardown, so the view drops its
        // reference to the previous host.
        jsNativeCallBack = new JsNativeEmptyImpl();
        super.destroy();
    }

    @Override
    public void init(Context context){
        super.init(context);
        // The callback must exist before the clients are built, because both clients receive it in
        // their constructors. The superclass setters are called directly, which skips the type
        // guards in this class's overrides.
        jsNativeCallBack = new JsNativeEmptyImpl();
        handlerJsCallNative();
        dWebViewClient = new DWebViewClient(this, jsNativeCallBack);
        dWebChromeClient = new DWebChromeClient(jsNativeCallBack);
        setDefaultHandler(new DefaultHandler());
        super.setWebViewClient(dWebViewClient);
        super.setWebChromeClient(dWebChromeClient);
        VdsAgent.setWebChromeClient(this, dWebChromeClient);
    }

    @Override
    @Deprecated
    public void loadUrl(String url) {
        super.loadUrl(url);
        // Every plain load is reported to VdsAgent after it starts.
        VdsAgent.loadUrl(this, url);
    }

    public void parseSchema(String url) {
        if (TextUtils.isEmpty(url)) return;
        // Empty URLs are ignored. The main-page jump type depends on whether this runs in the main
        // process.
        AppGotoUtils.startJump(url, null, AppGotoUtils.isMainProcess(getContext()) ? MainPageJumpType.ALWAYS_NOT :MainPageJumpType.ALWAYS);
    }
    /**
     * Call only after init, since the two clients are created there. All three holders are updated
     * so the view and both clients share one callback.
     */
    public void setJsNativeCallBack(JsNativeCallBack jsNativeCallBack) {
        this.jsNativeCallBack = jsNativeCallBack;
        dWebViewClient.setJsNativeCallBack(jsNativeCallBack);
        dWebChromeClient.setJsNativeCallBack(jsNativeCallBack);
    }


    @Override
    @Deprecated
    public void setWebViewClient(WebViewClient client) {
        // Any client that is not a BridgeWebViewClient is rejected with
        // UnsupportedOperationException.
        if (!(client instanceof BridgeWebViewClient)) {
            throw  new UnsupportedOperationException("do not use");
        }
        super.setWebViewClient(client);
    }



    @Override
    @Deprecated
    public  void setWebChromeClient(WebChromeClient client) {
        // Only a DWebChromeClient is accepted, and it is also registered with VdsAgent.
        if (!(client instanceof DWebChromeClient)) {
            throw  new UnsupportedOperationException("do not use");
        }
        super.setWebChromeClient(client);
        VdsAgent.setWebChromeClient(this, client);
    }

    public ViewGroup parent;

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    public void smartLoadUrl(String url){
        Map<String, String> headers = new HashMap<>();
        CommonUserInfoEntity info;
        // A logged-in user with a token, loading a URL that is not untrusted, gets a SESSIONID
        // request header. Everything else goes through the plain loadUrl override.
        if((info = AppTool.getPreferenceProvider().getUserInfoProvider().getLoginUserInfo())!=null&&!TextUtils.isEmpty(info.getToken())&&!AppTool.isUntrustedUrl(url)){
            headers.put("SESSIONID",info.getToken());
            loadUrl(url,headers);
            VdsAgent.loadUrl(this, url, headers);
        }else {
            loadUrl(url);
        }
    }
}
