/*
 * Carries the selected channel to the event's handlers, held in a public mutable field.
 */
package com.d.mobile.gogo.business.discord.event;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;

public class ChannelSelectEvent {
    public DiscordChannelEntity channel;

    public ChannelSelectEvent(DiscordChannelEntity channel) {
        this.channel = channel;
    }
}
