/*
 * Wraps two POST requests tied to a lifecycle owner. requestShareInfo fetches share configuration
 * for a data id, and verifyCode checks an invite code and passes on the discord from the response.
 * Results arrive asynchronously through the HTTP library callback, and the caller's callback runs
 * only on success.
 */
package com.d.mobile.gogo.business.discord.share;

import androidx.lifecycle.LifecycleOwner;

import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordVerifyData;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.share.api.InviteCodeApi;
import com.d.mobile.gogo.business.discord.share.api.ShareInfoApi;
import com.d.mobile.gogo.business.discord.share.entity.ShareInfoData;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;

public class ShareHelper {
    public static ShareHelper instance = new ShareHelper();

    public static ShareHelper getInstance() {
        return instance;
    }

    /**
     * shareType is sent as the API's source field and dataId as its bid. Failures fall to
     * HttpCallback's default handling, and the callback gets data.getData() unchecked, so it may
     * receive null.
     */
    public void requestShareInfo(LifecycleOwner lifecycleOwner, String shareWay, String shareType, String dataId, Callback<ShareInfoData> callback) {
        PostRequest request = Https.post(lifecycleOwner);
        request.api(new ShareInfoApi(shareWay, shareType, dataId));
        request.request(
                new HttpCallback<ResponseData<ShareInfoData>>() {

                    @Override
                    public void onSucceed(ResponseData<ShareInfoData> data) {
                        callback.onResult(data.getData());
                    }
                }
        );
    }

    /**
     * Looks an invite code up; the discord it names reaches callback.
     */
    public void verifyCode(LifecycleOwner lifecycleOwner, String code, Callback<DiscordInfoEntity> callback) {
        PostRequest request = Https.post(lifecycleOwner);
        request.api(new InviteCodeApi(code));
        // The callback is set as a field after construction and must be assigned before request is
        // called.
        VerifyCodeCallback httpCallback = new VerifyCodeCallback();
        httpCallback.callback = callback;
        request.request(httpCallback);
    }

    public static class VerifyCodeCallback extends HttpCallback<ResponseData<DiscordVerifyData>> {

        /**
         * Raw type, so any Callback fits; onSucceed hands it the DiscordInfoEntity from the
         * response.
         */
        public Callback callback;

        @Override
        public void onFail(Exception e) {
            // Errors DiscordHelper handles as join errors stop here; any other error gets the
            // default failure handling.
            if (!DiscordHelper.getInstance().handleJoinError(e)) {
                super.onFail(e);
            }
        }

        @Override
        public void onSucceed(ResponseData<DiscordVerifyData> data) {
            // A response without data or payload is dropped: the callback is not called at all in
            // that case.
            if (data != null && data.getData() != null) {
                callback.onResult(data.getData().discordInfo);
            }
        }
    }
}
