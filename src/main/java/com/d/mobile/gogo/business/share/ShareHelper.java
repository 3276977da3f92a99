/*
 * Adapts a channel-list HTTP response to a generic Callback by unwrapping ResponseData and passing
 * on only its data.
 */
package com.d.mobile.gogo.business.share;

import com.d.mobile.gogo.business.discord.entity.ChannelListEntity;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

/**
 * Holds only the channel-list HTTP callback, ChannelListCallback.
 */
public class ShareHelper {

    public static class ChannelListCallback extends HttpCallback<ResponseData<ChannelListEntity>> {
        public Callback callback;

        @Override
        public void onSucceed(ResponseData<ChannelListEntity> responseData) {
            // There is no null check on callback, so it must be assigned before any success
            // arrives.
            callback.onResult(responseData.getData());
        }
    }
}
