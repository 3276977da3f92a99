/*
 * Request object carrying a channelId for the audio quit endpoint; getApi returns its relative
 * endpoint path.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class ExitRoomApi implements IRequestApi {

    public String channelId;

    public ExitRoomApi(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String getApi() {
        return "v2/discord/audio/quit";
    }
}
