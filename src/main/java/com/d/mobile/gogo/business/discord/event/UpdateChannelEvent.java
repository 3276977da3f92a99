/*
 * Wraps one channel; the field is public and mutable, and getChannel returns whatever it holds at
 * the time of the call.
 */
package com.d.mobile.gogo.business.discord.event;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;

public class UpdateChannelEvent {
    public DiscordChannelEntity channel;

    public UpdateChannelEvent(DiscordChannelEntity channel) {
        this.channel = channel;
    }

    public DiscordChannelEntity getChannel() {
        return channel;
    }
}
