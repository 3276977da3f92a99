/*
 * Flags recording whether one IM was already sent and whether the user was already invited.
 */
package com.d.mobile.gogo.business.discord.entity;

import java.io.Serializable;

public class DiscordTaskStateEntity implements Serializable {
    /**
     * 是否已经发送一次IM
     */
    public boolean sendOneIm;

    /**
     * 是否已经邀请了他
     */
    public boolean invited;
}
