/*
 * Carries the discord and channel IDs for an invite dialog, as public mutable fields.
 */
package com.d.mobile.gogo.business.discord.event;

public class ShowInviteDialogEvent {

    public String discordId;

    public String channelId;
    public ShowInviteDialogEvent(String discordId,String channelId) {
        this.discordId = discordId;
        this.channelId = channelId;
    }
}
