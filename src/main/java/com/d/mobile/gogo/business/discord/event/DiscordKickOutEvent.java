/*
 * Carries a discord id and the id of the user removed from it, as final values for whoever handles
 * this event.
 */
package com.d.mobile.gogo.business.discord.event;

/**
 * A user was kicked out of a discord.
 */
public class DiscordKickOutEvent {
    public final String discordId;
    public final String userId;

    public DiscordKickOutEvent(String discordId, String userId) {
        this.discordId = discordId;
        this.userId = userId;
    }

    public String getDiscordId() {
        return discordId;
    }

    public String getUserId() {
        return userId;
    }
}
