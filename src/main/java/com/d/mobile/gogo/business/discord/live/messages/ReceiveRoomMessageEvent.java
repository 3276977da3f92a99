/*
 * Event that carries one received Photon IM message through to whoever handles room messages.
 */
package com.d.mobile.gogo.business.discord.live.messages;

import com.galravan.photon.im.PhotonIMMessage;

import lombok.AllArgsConstructor;
import lombok.Builder;

@AllArgsConstructor
@Builder(setterPrefix = "set")
public class ReceiveRoomMessageEvent {
    /**
     * The received message itself, set through the constructor or the builder.
     */
    public PhotonIMMessage message;
}
