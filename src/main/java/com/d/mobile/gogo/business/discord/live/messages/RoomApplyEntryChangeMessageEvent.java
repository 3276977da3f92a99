/*
 * Event whose single flag tells listeners to show or hide the room's apply entry.
 */
package com.d.mobile.gogo.business.discord.live.messages;

import lombok.AllArgsConstructor;
import lombok.Builder;

@AllArgsConstructor
@Builder(setterPrefix = "set")
public class RoomApplyEntryChangeMessageEvent {
    public boolean show;
}
