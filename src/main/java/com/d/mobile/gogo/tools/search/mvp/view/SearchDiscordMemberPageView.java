/*
 * Adds guild and channel ids; the member presenter passes both to DiscordHelper.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchDiscordMemberPageView extends SearchBaseView {
    String getGuildId();

    String getChannelId();
}
