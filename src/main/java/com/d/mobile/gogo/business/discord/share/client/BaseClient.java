/*
 * Base for third-party login clients. login checks for a live current activity, asks the channel
 * type whether the account is registered, then passes that answer and the token to onLoginSuccess.
 * It also holds the progress dialog that showProgress sets and dismissProgress closes. A
 * two-string callback lets subclasses take the result instead.
 */
package com.d.mobile.gogo.business.discord.share.client;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.share.entity.ThirdLoginChanelType;
import com.d.mobile.gogo.business.discord.share.entity.ThirdSDKLoginEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.ui.widget.CommonProgressBarDialog;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

public abstract class BaseClient {

    public CommonProgressBarDialog progressDialog;
    public Callback2<String, String> callback;


    public final void onLoginSuccess(boolean isRegister, ThirdSDKLoginEntity entity, final String accessToken, final ThirdLoginChanelType thirdLoginApi) {

    }

    /**
     * isSuccess carries the isRegister value from checkRegister, and code is the token given to
     * login.
     */
    private void handleLoginResult(String code, ThirdLoginChanelType type, Boolean isSuccess, ThirdSDKLoginEntity entity) {
        onLoginSuccess(isSuccess, entity, code, type);

    }


    public final void onLoginError() {
    }


    /**
     * No-op when no dialog was shown; the field is not cleared, so later calls dismiss the same
     * dialog again.
     */
    public void dismissProgress() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    public void login(final ThirdLoginChanelType channelType, String token, String openId, String wbUid) {
        FragmentActivity currentActivity = GlobalConfig.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            onLoginError();
            return;
        }
        // isRegister is unboxed when onLoginSuccess is called, so a null Boolean from
        // checkRegister would throw NullPointerException.
        channelType.checkRegister(currentActivity, token, openId, wbUid, (isRegister, entity) -> {
            handleLoginResult(token, channelType, isRegister, entity);
        });

    }

    public void showProgress(Activity GetActivity) {
        CommonProgressBarDialog.Builder builder = new CommonProgressBarDialog.Builder(GetActivity);
        builder.setMessage("");
        builder.setCancelable3(true);
        builder.setBackgroundRes(R.color.transparent);
        CommonProgressBarDialog dialog = builder.create();
        // Stored so dismissProgress can close it; a second showProgress replaces the reference,
        // leaving the earlier dialog out of reach here.
        progressDialog = dialog;
        dialog.show();
        VdsAgent.showDialog(dialog);

    }
}
