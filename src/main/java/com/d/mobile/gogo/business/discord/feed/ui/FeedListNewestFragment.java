/*
 * Feed tab sorted by FeedSort.NEW, which also supplies its title through showName. newInstance
 * sets the ids directly on the public fields; they go into the saved bundle on save and are read
 * back in onCreate when empty.
 */
package com.d.mobile.gogo.business.discord.feed.ui;

import com.d.mobile.gogo.business.discord.feed.FeedSort;
import com.d.mobile.gogo.business.discord.feed.mvp.presenter.DiscordFeedListPresenter;
import com.d.mobile.gogo.business.discord.feed.mvp.view.DiscordFeedListPageView;

public class FeedListNewestFragment extends BaseFeedListFragment<DiscordFeedListPresenter> implements DiscordFeedListPageView {

    public static FeedListNewestFragment newInstance(String discordId, String channelId) {
        FeedListNewestFragment fragment = new FeedListNewestFragment();
        fragment.discordId = discordId;
        fragment.channelId = channelId;
        return fragment;
    }


    @Override
    public FeedSort getSort() {
        return FeedSort.NEW;
    }

}
