/*
 * Wraps one channel that is fixed at construction; the final public field and getChannel both
 * return that same reference.
 */
package com.d.mobile.gogo.business.discord.event;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;

public class CreateSubChannelEvent {

    public final DiscordChannelEntity channel;

    public CreateSubChannelEvent(DiscordChannelEntity channel) {
        this.channel = channel;
    }

    public DiscordChannelEntity getChannel() {
        return channel;
    }
}
