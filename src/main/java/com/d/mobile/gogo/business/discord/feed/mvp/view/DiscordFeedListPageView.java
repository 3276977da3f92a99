/*
 * Lets the feed presenter read the request ids and sort, and switch between content, empty and
 * error states.
 */
package com.d.mobile.gogo.business.discord.feed.mvp.view;

import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;

public interface DiscordFeedListPageView extends SimpleListPageView {
    String getDiscordId();

    void showContent();

    String getChannelId();

    void showEmpty();

    int getSortValue();

    void showError();
}
