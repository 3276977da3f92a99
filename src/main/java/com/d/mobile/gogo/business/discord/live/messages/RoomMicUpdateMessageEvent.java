/*
 * Event that carries a microphone-state update for the room. The builder on the constructor
 * exposes only setUpdateData.
 */
package com.d.mobile.gogo.business.discord.live.messages;

import com.d.mobile.gogo.business.im.entity.AudioMsgMicroUpdateData;

import lombok.Builder;

public class RoomMicUpdateMessageEvent {

    public AudioMsgMicroUpdateData updateData;

    @Builder(setterPrefix = "set")
    public RoomMicUpdateMessageEvent(AudioMsgMicroUpdateData updateData){
        this.updateData = updateData;
    }
}
