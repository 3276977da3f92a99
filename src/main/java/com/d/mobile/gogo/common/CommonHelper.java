/*
 * Shared helper for three server round trips and one confirmation dialog. checkUpgrade fetches
 * upgrade data for a callback, loadH5Config fetches web page addresses and hands them to
 * Constants.updateUrls, and showReportDialog asks the user to confirm before reportContent posts
 * the report. Each request is built the same way: a post bound to GlobalConfig.getLifecycle() with
 * an api object. Only onSucceed is overridden, so a failed request causes no callback, toast or
 * state change in this class. The single instance keeps h5Url, the last value given to
 * loadH5Config.
 */
package com.d.mobile.gogo.common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.common.api.CheckUpgradeApi;
import com.d.mobile.gogo.common.api.H5ConfigApi;
import com.d.mobile.gogo.common.api.ReportApi;
import com.d.mobile.gogo.common.entity.H5ConfigEntity;
import com.d.mobile.gogo.common.entity.UpgradeData;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

public class CommonHelper {

    /**
     * Created lazily by getInstance. The null check outside the lock skips synchronization once
     * the instance exists, and the check inside stops two threads that both saw null from each
     * making one.
     */
    public static CommonHelper instance;
    public String h5Url;

    public static CommonHelper getInstance() {
        if (instance == null) {
            synchronized (CommonHelper.class) {
                if (instance == null) {
                    instance = new CommonHelper();
                }
            }
        }
        return instance;
    }

    public void checkUpgrade(Callback<UpgradeData> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new CheckUpgradeApi());
        postRequest.request(new HttpCallback<ResponseData<UpgradeData>>() {
            @Override
            public void onSucceed(ResponseData<UpgradeData> data) {
                // The callback fires only when both the response and its payload are non-null;
                // otherwise the caller hears nothing.
                if (data != null && data.getData() != null) {
                    callback.onResult(data.getData());
                }
            }
        });
    }

    public void loadH5Config(String h5Url) {
        // h5Url works only as a repeat guard and is not sent with the request. A null or unchanged
        // value sends nothing. Because the field is set before the request goes out, a repeat call
        // after a failed request also sends nothing.
        if (h5Url == null || TextUtils.equals(h5Url, this.h5Url)) {
            return;
        }
        this.h5Url = h5Url;
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new H5ConfigApi());
        postRequest.request(new HttpCallback<ResponseData<H5ConfigEntity>>() {
            @Override
            public void onSucceed(ResponseData<H5ConfigEntity> data) {
                if (data != null && data.getData() != null) {
                    Constants.updateUrls(data.getData());
                }
            }
        });
    }

    public void showReportDialog(Context context, String category, String categoryId) {
        String categoryStr;
        // Maps the report category to the noun shown in the prompt: feed becomes post, user stays
        // user, and pmsg and cmsg both become message. A null category throws
        // NullPointerException, because a Java switch on a String calls its hashCode.
        switch (category) {
            case "feed":
                categoryStr = "帖子";
                break;
            case "user":
                categoryStr = "用户";
                break;
            case "pmsg":
            case "cmsg":
                categoryStr = "消息";
                break;
            default:
                categoryStr = null;
        }
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context, CommonAlertDialog.Type.NORMAL);
        builder.setCancelable2(false);
        builder.setContent("确定举报该" + categoryStr + "？");
        // With auto-dismiss turned off, each button callback below dismisses the dialog itself.
        // Confirming dismisses first and then posts the report.
        builder.disableAutoDismiss();
        builder.setNegativeTextRes(R.string.text_cancel);
        builder.setPositiveTextRes(R.string.text_confirm);
        builder.setHorizontalMargin(37);
        builder.setNegativeCallback((dialog, action) -> dialog.dismiss());
        builder.setPositiveCallback((dialog, action) -> onReportConfirmed(category, categoryId, dialog, action));
        Dialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    private void onReportConfirmed(String category, String categoryId,
                                   CommonAlertDialog dialog, CommonAlertDialog.Action action) {
        dialog.dismiss();
        reportContent(category, categoryId);
    }

    public final void reportContent(String category, String categoryId) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new ReportApi(category, categoryId));
        postRequest.request(new HttpCallback<ResponseData<Object>>() {
            @Override
            public void onSucceed(ResponseData<Object> data) {
                // Runs only on success and shows a submitted-successfully toast.
                ToastUtils.showToast("提交成功");
            }
        });
    }
}
