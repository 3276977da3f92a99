/*
 * Carries discord and channel IDs and two origin flags; Lombok generates a builder and an
 * all-fields constructor.
 */
package com.d.mobile.gogo.business.discord.event;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class DiscordUpdateEvent {
    public String discordId;
    public String channelId;
    public boolean isFromNotification;//来自系统推送
    public boolean isFromDeeplink;
}
