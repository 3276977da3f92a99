/*
 * Request object carrying toChannelId and channelId; it shares the audio invite path with
 * InviteJoinChannelApi but sends a channel target.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class InviteJoinAudioRoomApi implements IRequestApi {
    public String toChannelId;
    public String channelId;

    public InviteJoinAudioRoomApi(String toChannelId, String channelId) {
        this.toChannelId = toChannelId;
        this.channelId = channelId;
    }

    @Override
    public String getApi() {
        return "v2/discord/audio/invite";
    }
}
