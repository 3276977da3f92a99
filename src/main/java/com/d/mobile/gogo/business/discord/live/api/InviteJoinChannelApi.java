/*
 * Request object carrying userId and channelId; it shares the audio invite path with
 * InviteJoinAudioRoomApi but sends a user target.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class InviteJoinChannelApi implements IRequestApi {
    public String userId;
    public String channelId;

    public InviteJoinChannelApi(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }


    @Override
    public String getApi() {
        return "v2/discord/audio/invite";
    }
}
