/*
 * Stand-in for the QQ open SDK (com.tencent.tauth.Tencent). It cannot reach QQ: login and shares
 * report an error when the QQ app is not installed and a cancel when it is (no reply can come
 * back from it); the session keeps the token and openid it is given.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {

    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final Context context;
    private String accessToken;
    private String openId;

    private Tencent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(context);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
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
        return report(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        report(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        report(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        report(listener);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        listener.onCancel();
        return true;
    }

    private int report(IUiListener listener) {
        if (!isQQInstalled(context)) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
            return ERROR_QQ_NOT_INSTALLED;
        }
        listener.onCancel();
        return 0;
    }
}
