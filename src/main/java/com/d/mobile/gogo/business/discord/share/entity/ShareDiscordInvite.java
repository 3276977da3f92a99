/*
 * Stateless singleton: the constructor is private, and of() returns the one instance created
 * lazily by HolderClass.
 */
package com.d.mobile.gogo.business.discord.share.entity;

public class ShareDiscordInvite {

    public static final class HolderClass {
        private static final ShareDiscordInvite INSTANCE = new ShareDiscordInvite();

        private HolderClass() {}
    }

    public static ShareDiscordInvite of() {
        return HolderClass.INSTANCE;
    }

    private ShareDiscordInvite() {

    }
}
