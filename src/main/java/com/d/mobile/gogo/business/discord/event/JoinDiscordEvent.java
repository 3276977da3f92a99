/*
 * Carries one discord ID, fixed at construction and readable through the public field or
 * getDiscordId.
 */
package com.d.mobile.gogo.business.discord.event;

public class JoinDiscordEvent {

    public final String discordId;

    public JoinDiscordEvent(String discordId) {
        this.discordId = discordId;
    }

    public String getDiscordId() {
        return discordId;
    }
}
