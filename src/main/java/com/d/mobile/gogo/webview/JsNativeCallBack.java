/*
 * Native operations an H5 page triggers through the bridge, and page events from DWebViewClient.
 * Either DWebViewActivity or the no-op JsNativeEmptyImpl supplies them.
 */
package com.d.mobile.gogo.webview;

import android.webkit.ValueCallback;

import com.d.mobile.gogo.webview.entity.H5InviteLearnTeamEntity;
import com.d.mobile.gogo.webview.entity.H5SharePanelEntity;

/***
 * 需要native 实现方法
 */
public interface JsNativeCallBack {

    /***
     * 返回给H5的UserAgent信息
     */
    String getUserAgent();

    /**
     * DWebViewActivity maps this to onBackPressed, so the web history is unwound before the
     * activity closes.
     */
    void handleBack();

    /***
     * 当js执行关闭回到native页面
     */
    void closePage();

    /***
     * 当h5页面加载完成
     */
    void onPageFinished(String url);

    /***
     * 加载失败
     */
    void onReceivedError(int errorCode, String description, String failingUrl);

    /***
     * 获取h5 clientInfo
     */
    String getCallbackData();

    /**
     * 打开分享面板
     */
    void onSharePanel(H5SharePanelEntity entity);

    void onAppInfo(String gotoChat);

    /***
     * 提供邀请
     */
    void onNativeInvite(H5InviteLearnTeamEntity entity);

    /***
     * 分享渠道
     */
    void onShareType(int type);
    /***
     * 文件选择器 支持h5选择文件处理回调选择结果
     */
    void onFileChooser(ValueCallback<?> filePathCallback);
}
