/*
 * Request object carrying a userId, an integer action and a channelId for the audio handleApply
 * action; getApi returns its relative endpoint path.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class ProcessApplyApi implements IRequestApi {
    public String userId;
    public int action;
    public String channelId;

    public ProcessApplyApi(String userId, int action, String channelId) {
        this.userId = userId;
        this.action = action;
        this.channelId = channelId;
    }

    @Override
    public String getApi() {
        return "v2/discord/audio/action/handleApply";
    }
}
