/*
 * Adds getGuildId; the invite-friend presenter sends it with every request.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchDiscordInviteFriendPageView extends SearchBaseView {
    String getGuildId();
}
