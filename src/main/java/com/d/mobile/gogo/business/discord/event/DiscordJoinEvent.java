/*
 * Carries one discord ID in a public mutable field.
 */
package com.d.mobile.gogo.business.discord.event;

public class DiscordJoinEvent {
    public String discordId;
    public DiscordJoinEvent(String discordId, String pageType) {
        this.discordId = discordId;
    }
}
