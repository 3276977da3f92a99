/*
 * Runs QQ login and QQ or Qzone sharing through the Tencent SDK from one lazily held instance.
 * login starts the SDK login with loginListener. On a usable token the listener either hands token
 * and open id to a pending callback once or continues into BaseClient.login with QQ_LOGIN. SDK
 * results come back through onActivityResult, which picks the share or login listener by request
 * code. Shares prefer a local image when the entity has one, otherwise they send a web page with
 * url, title, summary and icon.
 */
package com.d.mobile.gogo.business.discord.share.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.share.entity.ShareDataEntity;
import com.d.mobile.gogo.business.discord.share.entity.ThirdLoginChanelType;
import com.d.mobile.gogo.business.discord.share.entity.ThirdSDKType;
import com.d.mobile.gogo.business.discord.share.listener.IThirdActionListener;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class QQClient extends BaseClient implements IThirdActionListener {

    public Tencent tencent;

    public WeakReference<Activity> activityRef;
    /**
     * The JVM creates the single instance the first time HolderClass is accessed.
     */
    public static final class HolderClass {
        public static final QQClient instance = new QQClient();

        public static QQClient getInstance() {
            return instance;
        }
    }

    public static QQClient getInstance() {
        return HolderClass.getInstance();
    }

    /**
     * Creates the instance on first use with the application context.
     */
    public Tencent getTencent() {
        if (tencent == null) {
            initTencent(GlobalConfig.getAppContext());
        }
        return tencent;
    }

    /**
     * Replaces any existing instance; login calls this again when the session is not valid.
     */
    public void initTencent(Context applicationContext) {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext, "com.d.mobile.gogo");
    }

    public IUiListener loginListener = new DefaultUiListener() {
        @Override
        public void onComplete(Object o) {
            if (o == null) {
                ToastUtils.showRes(R.string.text_qq_login_fail);
                return;
            }
            JSONObject jsonResponse = (JSONObject) o;
            // An empty JSON object counts as failure, the same as null.
            if (jsonResponse.length() == 0) {
                ToastUtils.showRes(R.string.text_qq_login_fail);
                return;
            }
            try {
                // getString throws when a key is absent, which reaches the catch and shows the
                // failure toast through onError.
                String accessToken = jsonResponse.getString("access_token");
                String expires = jsonResponse.getString("expires_in");
                String openID = jsonResponse.getString("openid");
                // If any of the three values is empty, nothing happens: no toast and no login.
                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires)
                        && !TextUtils.isEmpty(openID)) {
                    tencent.setAccessToken(accessToken, expires);
                    tencent.setOpenId(openID);
                    // A pending callback is used at most once and then cleared, so the next login
                    // without a new callback goes on to the server login.
                    if (callback != null) {
                        callback.onResult(accessToken, openID);
                        callback = null;
                        return;
                    }
                    login(ThirdLoginChanelType.QQ_LOGIN, accessToken, openID, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(null);
                return;
            }

        }

        @Override
        public void onError(UiError e) {
            ToastUtils.showRes(R.string.text_qq_login_fail);
        }

        @Override
        public void onCancel() {

        }

    };
    public IUiListener shareListener = new DefaultUiListener() {
        // Share completion is not acted on.
        @Override
        public void onComplete(Object o) {
        }
    };



    public void login(Activity activity) {
        WeakReference<Activity> reference = new WeakReference<>(activity);
        // getTencent ensures tencent is set before the check; an invalid session recreates it with
        // the activity's application context.
        if (!getTencent().isSessionValid()) {
            initTencent(activity.getApplicationContext());
        }
        // reference.get() is non-null here because the activity parameter still holds it.
        tencent.login(reference.get(), "all", loginListener);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // share results go to the share listener, everything else to the login listener
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    public void shareWebPage(Activity fragmentActivity, ShareDataEntity shareDataEntity) {
        // A local image takes precedence; shareLocalImage returns true when it has sent the share
        // itself.
        if (shareLocalImage(fragmentActivity, shareDataEntity)) {
            return;
        }
        ThirdSDKType shareChannel = shareDataEntity.getShareChannel();
        activityRef = new WeakReference<>(fragmentActivity);
        Bundle params = new Bundle();
        params.putString("targetUrl", shareDataEntity.getShareInfo().getWeb_url());
        params.putString("title", shareDataEntity.getShareInfo().getTitle());
        params.putString("summary", shareDataEntity.getShareInfo().getDesc());
        String imageUrl = shareDataEntity.getShareInfo().getIcon();
        // Only QQ goes to shareToQQ with a single image url; every other channel goes to Qzone,
        // where imageUrl must be a list.
        if (shareChannel == ThirdSDKType.QQ) {
            params.putInt("req_type", 1);
            params.putString("imageUrl", imageUrl);
            getTencent().shareToQQ(activityRef.get(), params, shareListener);
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add(imageUrl);
            params.putStringArrayList("imageUrl", list);
            // Uses tencent directly, so the instance must already exist, for example from
            // getTencent or login.
            tencent.shareToQzone(activityRef.get(), params, shareListener);
        }
    }

    public boolean shareLocalImage(Activity fragmentActivity, ShareDataEntity shareDataEntity) {
        // A null or empty local image url returns false, so the caller shares a web page instead.
        if (TextUtils.isEmpty(shareDataEntity.getLocalImageUrl())) {
            return false;
        }
        ThirdSDKType shareChannel = shareDataEntity.getShareChannel();
        activityRef = new WeakReference<>(fragmentActivity);
        Bundle params = new Bundle();
        // Same channel split as shareWebPage; both branches use tencent directly, so it must
        // already be created.
        if (shareChannel == ThirdSDKType.QQ) {
            params.putString("imageLocalUrl", shareDataEntity.getLocalImageUrl());
            params.putInt("req_type", 5);
            tencent.shareToQQ(activityRef.get(), params, shareListener);
        } else {
            params.putInt("req_type", 3);
            ArrayList<String> list = new ArrayList<>();
            list.add(shareDataEntity.getLocalImageUrl());
            params.putStringArrayList("imageUrl", list);
            tencent.publishToQzone(activityRef.get(), params, shareListener);
        }
        return true;
    }
}
