package com.d.mobile.gogo.business.discord.entity;

/**
 * Verify success return data. maybe with @See{@link DiscordInfoEntity}
 */
public class DiscordVerifyData {
    /**
     * Optional, as the class note says, so check for null before use.
     */
    public DiscordInfoEntity discordInfo;
}
