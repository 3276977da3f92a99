/*
 * Declares an empty class with no fields or methods.
 */
package com.d.mobile.gogo.business.discord.share.entity;

public class ShareDiscordInviteData {
}
