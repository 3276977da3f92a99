package com.d.mobile.gogo.business.discord.share;

import com.d.mobile.gogo.business.discord.entity.DiscordVerifyData;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

/**
 * Handles a discord verify response; callback must be set before the response arrives.
 */
public class ShareHelper$2 extends HttpCallback<ResponseData<DiscordVerifyData>> {

    public Callback callback;

    @Override
    public void onFail(Exception e) {
        // A join error that DiscordHelper handles skips the default failure handling.
        if (!DiscordHelper.getInstance().handleJoinError(e)) {
            super.onFail(e);
        }
    }

    @Override
    public void onSucceed(ResponseData<DiscordVerifyData> data) {
        // An empty response or payload is dropped and callback is not called.
        if (data != null && data.getData() != null) {
            callback.onResult(data.getData().discordInfo);
        }
    }
}
