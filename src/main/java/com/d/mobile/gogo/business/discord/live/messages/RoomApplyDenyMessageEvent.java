/*
 * Event that carries the data of a turned-down seat application, built through a builder whose
 * setter is named setDenyData.
 */
package com.d.mobile.gogo.business.discord.live.messages;

import com.d.mobile.gogo.business.im.entity.AudioMsgDenyApplyData;

import lombok.Builder;

public class RoomApplyDenyMessageEvent {

    public AudioMsgDenyApplyData denyData;

    @Builder(setterPrefix = "set")
    public RoomApplyDenyMessageEvent(AudioMsgDenyApplyData denyData){
        this.denyData = denyData;
    }
}
