/*
 * Stands in for the QQ open SDK (com.tencent.tauth.Tencent, not served). No QQ app is installed on
 * this host: isQQInstalled answers false, and login or share report an error to the listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Unlike the QQ SDK, which hands login and sharing to the QQ app, every login and share call here
 * only reports an error to the listener, isQQInstalled is always false and setAccessToken ignores
 * expiresIn.
 */
public class Tencent {
    private final String appId;
    private String accessToken;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(notInstalled());
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notInstalled());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notInstalled());
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notInstalled());
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private UiError notInstalled() {
        return new UiError(-1, "QQ is not installed", appId);
    }
}
