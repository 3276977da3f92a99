/*
 * Event that carries the data of a user joining the room. It is built through a builder with a
 * single setter, setJoinData.
 */
package com.d.mobile.gogo.business.discord.live.messages;

import com.d.mobile.gogo.business.im.entity.AudioMsgRoomJoinData;

import lombok.Builder;

//房主房间内事件
public class RoomJoinMessageEvent {

    public AudioMsgRoomJoinData joinData;

    @Builder(setterPrefix = "set")
    public RoomJoinMessageEvent(AudioMsgRoomJoinData joinData){
        this.joinData = joinData;
    }

}
