/*
 * Holds the ids and token returned on entering a room, including separate RTC channel and user
 * ids.
 */
package com.d.mobile.gogo.business.discord.live.data;

import lombok.Data;

/**
 * 进入DC直播间的返回数据字段
 *
 */
@Data
public class EnterRoomData {
    private String discordId;
    private String channelId;
    private String appId;
    private String userId;
    private String token;
    private String rtcChannel;
    private String rtcUserId;
}
