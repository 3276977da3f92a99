/*
 * Plain holder pairing a discord id with a hasMember flag.
 */
package com.d.mobile.gogo.business.discord.entity;

public class DiscordJoinedData {
    public String discordId;
    public boolean hasMember;
}
