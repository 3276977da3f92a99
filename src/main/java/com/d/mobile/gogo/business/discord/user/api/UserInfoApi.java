/*
 * Describes a user-info request keyed by discordId and remoteId and offers request(), which builds
 * that descriptor, posts it through Https tied to the global lifecycle, and hands the response's
 * data to the caller as a SimpleUserInfo.
 */
package com.d.mobile.gogo.business.discord.user.api;

import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import lombok.Builder;

public class UserInfoApi implements IRequestApi{
    public String discordId;
    public String remoteId;

    @Builder
    public UserInfoApi(String discordId, String remoteId) {
        this.discordId = discordId;
        this.remoteId = remoteId;
    }

    @Override
    public String getApi() {
        return "v1/user/info";
    }

    public static void request(String discordId, String remoteId, Callback<SimpleUserInfo> callback) {
        // The builder comes from the constructor's @Builder annotation and fills both fields;
        // either one may be null, since nothing here checks them.
        Https.post(GlobalConfig.getLifecycle()).api(UserInfoApi.builder()
                .remoteId(remoteId)
                .discordId(discordId)
                .build()
        ).request(new HttpCallback<ResponseData<SimpleUserInfo>>() {
            @Override
            public void onSucceed(ResponseData<SimpleUserInfo> data) {
                // Only onSucceed is overridden, so the callback hears only successful responses,
                // and a null callback makes the call fire-and-forget.
                if (callback != null) {
                    callback.onResult(data.getData());
                }
            }
        });
    }
}
