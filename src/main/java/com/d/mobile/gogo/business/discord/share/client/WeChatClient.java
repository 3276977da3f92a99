/*
 * Sends WeChat login and share requests through one lazily created IWXAPI and turns the SDK's
 * replies into callbacks, logins or toasts. getApi creates and registers the API on first use, so
 * every send path goes through it rather than reading wxApi directly. Sharing first tries
 * shareLocalImage; only when that returns false does shareWebPage build a web-page message,
 * download its icon, and send from sendWebShare once the download reports a path. Replies passed
 * to onResponse are split by type: SendAuth.Resp goes to handleAuthResp, anything else to
 * handleShareResp.
 */
package com.d.mobile.gogo.business.discord.share.client;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.d.mobile.gogo.business.discord.share.entity.ShareDataEntity;
import com.d.mobile.gogo.business.discord.share.entity.ThirdLoginChanelType;
import com.d.mobile.gogo.business.discord.share.entity.ThirdSDKType;
import com.d.mobile.gogo.business.discord.share.listener.IThirdActionListener;
import com.d.mobile.gogo.tools.download.DownloadHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelrotia.zhiqiu.common.utils.BitmapUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

public final class WeChatClient extends BaseClient implements IThirdActionListener {


    /**
     * Null until getApi or registerApi runs; it is public, so code reading it directly can see
     * null.
     */
    public IWXAPI wxApi;

    /**
     * Registers with the application context from GlobalConfig on the first call; later calls
     * return the same instance.
     */
    public IWXAPI getApi() {
        if (this.wxApi == null) {
            this.registerApi(GlobalConfig.getAppContext());
        }
        return this.wxApi;
    }

    /**
     * Lazy holder: the JVM initialises this class once, on first access, so INSTANCE is built then
     * and shared by every caller.
     */
    public static final class HolderClass {
        public static final WeChatClient INSTANCE = new WeChatClient();

        public static WeChatClient getInstance() {
            return INSTANCE;
        }
    }

    public static WeChatClient getInstance() {
        return HolderClass.getInstance();
    }

    /**
     * Appends the current time in milliseconds to the prefix, e.g. "web" followed by the
     * millisecond count; a null prefix yields only the digits.
     */
    public final String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * errCode 0 means the user granted authorisation and resp.code holds the authorisation code.
     */
    public final void handleAuthResp(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case 0:
                // A pending callback takes the code instead of a login and is cleared so it fires
                // only once; with none set, the code goes to login on the WECHAT_LOGIN channel.
                if (this.callback != null) {
                    this.callback.onResult(resp.code, "");
                    this.callback = null;
                } else {
                    login(ThirdLoginChanelType.WECHAT_LOGIN, resp.code, null, null);
                }

                break;
            case -2:
                // 取消授权
                break;
            // Every other error code shows the failure toast.
            default:
                ToastUtils.showShortToast("微信登录失败");
        }
    }

    /**
     * Success is silent; every non-zero code shows the failure toast, unlike the auth path, which
     * stays silent on -2.
     */
    public final void handleShareResp(BaseResp resp) {
        switch (resp.errCode) {
            case 0:
                break;
            default:
                ToastUtils.showShortToast("微信分享失败");
        }
    }

    /**
     * Creates the API with the app id and registers it; the receiver below repeats the
     * registration whenever WeChat broadcasts its refresh action.
     */
    public void registerApi(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context,
                "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                VdsAgent.onBroadcastReceiver(this, context, intent);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Asks WeChat for an auth code with the snsapi_userinfo scope; nothing is returned here, and
     * the reply is handled when it reaches onResponse.
     */
    public void loginWeChat(Activity context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login_wechat_by_genz";
        getApi().sendReq(req);
    }

    /**
     * Dispatches on type only: any reply that is not a SendAuth.Resp is treated as a share reply.
     */
    public void onResponse(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            this.handleAuthResp((SendAuth.Resp) resp);
        } else {
            this.handleShareResp(resp);
        }
    }

    public void shareWebPage(Activity shareComponent, ShareDataEntity entity) {
        // A decodable local image wins over the web page; false means fall through to the link
        // share below.
        if (shareLocalImage(shareComponent, entity)) {
            return;
        }
        // Progress stays visible until sendWebShare runs after the icon download.
        showProgress(shareComponent);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = entity.getShareInfo().getWeb_url();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = entity.getShareInfo().getTitle();
        message.description = entity.getShareInfo().getDesc();

        String url = entity.getShareInfo().getIcon();

        // The lambda captures message and entity, so the send happens whenever the download calls
        // back with a local path.
        DownloadHelper.downloadFile(url, path -> sendWebShare(url, message, entity, path));

    }

    private void sendWebShare(String url, WXMediaMessage message, ShareDataEntity entity, String path) {

        // Dismissed before any check, so a failed download or decode still clears the progress
        // shown in shareWebPage.
        dismissProgress();

        // An empty path or an undecodable file ends the share with only a log line; nothing
        // reaches WeChat.
        if (TextUtils.isEmpty(path)) {
            Log.e("share", "分享的封面图地址有问题 path：" + url);
            return;
        }

        Bitmap bmp = BitmapFactory.decodeFile(path);
        if (bmp == null) {
            Log.e("share", "分享的封面图地址有问题 path：" + url);
            return;
        }
        // The thumbnail is 128 px wide, and its height keeps the aspect ratio by integer division:
        // a 1080x1920 image gives 1920*128/1080 = 227 px; a zero dimension falls back to 128x128.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 128, bmp.getHeight() > 0 && bmp.getWidth() > 0 ? bmp.getHeight() * 128 / bmp.getWidth() : 128, true);
        message.thumbData = BitmapUtils.compressToBytes(thumbBmp, 32);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("web");
        req.message = message;
        // WECHAT selects a chat session; every other channel value, null included, selects the
        // timeline.
        req.scene = entity.getShareChannel() == ThirdSDKType.WECHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline; // 表示发送到朋友圈
        getApi().sendReq(req);
    }

    /**
     * Returns false and sends nothing when no local path is set or the file cannot be decoded, so
     * the caller falls back to a web-page share; returns true only after the image request is
     * sent.
     */
    public boolean shareLocalImage(Activity shareComponent, ShareDataEntity entity) {
        if (TextUtils.isEmpty(entity.getLocalImageUrl())) {
            return false;
        }
        WXMediaMessage message = new WXMediaMessage();
        Bitmap bmp = BitmapFactory.decodeFile(entity.getLocalImageUrl());
        if (bmp == null) {
            return false;
        }
        // The full bitmap is the shared image; the scaled copy below is only the thumbnail, sized
        // as in sendWebShare.
        WXImageObject imageObject = new WXImageObject(bmp);
        message.mediaObject = imageObject;
        {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 128, bmp.getHeight() > 0 && bmp.getWidth() > 0 ? bmp.getHeight() * 128 / bmp.getWidth() : 128, true);
            // Passes 50 here, where sendWebShare passes 32.
            message.thumbData = BitmapUtils.compressToBytes(thumbBmp, 50);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("image");
        req.message = message;
        req.scene = entity.getShareChannel() == ThirdSDKType.WECHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline; // 表示发送到朋友圈
        getApi().sendReq(req);
        return true;
    }
}
