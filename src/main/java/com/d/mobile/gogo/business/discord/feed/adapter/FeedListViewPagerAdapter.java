/*
 * Supplies the two feed list pages to a view pager and passes id changes, reloads and single-feed
 * updates on to them by position. The page array is built once in the constructor and then shared
 * by every paging and forwarding method. Page order therefore fixes which index each caller must
 * pass.
 */
package com.d.mobile.gogo.business.discord.feed.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.d.mobile.gogo.business.discord.event.UpdateSingleFeedEvent;
import com.d.mobile.gogo.business.discord.feed.ui.BaseFeedListFragment;
import com.d.mobile.gogo.business.discord.feed.ui.FeedListHottestFragment;
import com.d.mobile.gogo.business.discord.feed.ui.FeedListNewestFragment;

public class FeedListViewPagerAdapter extends FragmentPagerAdapter {
    public BaseFeedListFragment<?>[] fragments;
    public String channelId;
    public String discordId;

    public FeedListViewPagerAdapter(@NonNull FragmentManager manager,String discordId,String channelId) {
        super(manager);
        // When the manager holds no fragments, new newest and hottest pages are made in that
        // order. Otherwise its existing fragments are reused, and the array copy throws
        // ArrayStoreException if any of them is not a feed list page.
        if (manager.getFragments().isEmpty()) {
            fragments = new BaseFeedListFragment[]{
                    FeedListNewestFragment.newInstance(discordId,channelId),
                    FeedListHottestFragment.newInstance(discordId,channelId)
            };
        } else {
            fragments = manager.getFragments().toArray(new BaseFeedListFragment[0]);
        }
        this.discordId = discordId;
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDiscordId() {
        return discordId;
    }

    /**
     * 更新 discordId & channelId
     */
    public void updateParams(String discordId, String channelId){
        // Fragments get the new ids before the fields change, so the getters still return the old
        // ids while the pages refresh.
        for (BaseFeedListFragment<?> fragment : fragments) {
            fragment.refreshWithIds(discordId, channelId);
        }
        this.discordId = discordId;
        this.channelId = channelId;
    }

    public void refreshFragment(int position) {
        fragments[position].reload();
    }

    public void updateFeed(int position, UpdateSingleFeedEvent updateSingleFeedEvent) {
       fragments[position].onSingleFeedUpdated(updateSingleFeedEvent);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments[i];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position].getTitle();
    }
}
