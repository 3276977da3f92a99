/*
 * Event for room speaking-volume updates, carrying a loop count that defaults to 4.
 */
package com.d.mobile.gogo.business.discord.live.messages;

import lombok.AllArgsConstructor;
import lombok.Builder;

//房间中的角色说话音量事件
@AllArgsConstructor
@Builder(setterPrefix = "set")
public class RoomAudioWaveMessageEvent {
    @Builder.Default
    public int loopCount = 4;
}
