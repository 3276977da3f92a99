/*
 * Wraps one discord info object set in the constructor; getDiscordInfo returns the current value
 * of the public, mutable field.
 */
package com.d.mobile.gogo.business.discord.event;

import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;

public class UpdateDiscordEvent {

    public DiscordInfoEntity discordInfo;

    public UpdateDiscordEvent(DiscordInfoEntity discordInfo) {
        this.discordInfo = discordInfo;
    }

    public DiscordInfoEntity getDiscordInfo() {
        return discordInfo;
    }
}
