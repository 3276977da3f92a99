/*
 * Wraps one discord info object. The no-argument constructor leaves it null, so code reading
 * getDiscordInfo must handle null unless the field has been set.
 */
package com.d.mobile.gogo.business.discord.event;

import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;

/**
 * Discord 信息变动
 */
public class UpdateDiscordInfoEvent {
    public DiscordInfoEntity discordInfo;

    public UpdateDiscordInfoEvent() {
    }

    public UpdateDiscordInfoEvent(DiscordInfoEntity discordInfo) {
        this.discordInfo = discordInfo;
    }

    public DiscordInfoEntity getDiscordInfo() {
        return discordInfo;
    }
}
