/*
 * Event that pairs a room id with its online-count payload, so listeners can tell which room's
 * count changed.
 */
package com.d.mobile.gogo.business.discord.live.messages;

import com.d.mobile.gogo.business.im.entity.AudioMsgOnlineCountData;

public class RoomOnlineCountEvent {
    //在线人数更新
    public RoomOnlineCountEvent(String roomId, AudioMsgOnlineCountData onlineCountData){
        this.roomId = roomId;
        this.onlineCountData = onlineCountData;
    }
    public String roomId;
    public AudioMsgOnlineCountData onlineCountData;
}
