/*
 * Event that carries a host-update payload to listeners. It is created through a builder whose
 * only setter is setUpdateData.
 */
package com.d.mobile.gogo.business.discord.live.messages;

import com.d.mobile.gogo.business.im.entity.AudioMsgHostUpdateData;

import lombok.Builder;

public class RoomHostUpdateMessageEvent {

    public AudioMsgHostUpdateData updateData;

    @Builder(setterPrefix = "set")
    public RoomHostUpdateMessageEvent(AudioMsgHostUpdateData updateData){
        this.updateData = updateData;
    }

}
