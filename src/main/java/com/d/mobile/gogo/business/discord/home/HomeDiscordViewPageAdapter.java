/*
 * Pager adapter for three fixed home pages: main at index 0, IM chat at 1 and the member list at
 * 2, all sharing one PageChangeCallback. Because the order is fixed, getItem, getPageTitle and the
 * notify methods index or walk the same array, and setChatEnabled relies on index 1 being the chat
 * page. Channel and info changes are pushed to every page, while only the main page receives the
 * tab index for its IM session.
 */
package com.d.mobile.gogo.business.discord.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordBaseSubFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordIMChatFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMemberFragment;
import com.d.mobile.gogo.business.discord.home.ui.SelectParam;

public class HomeDiscordViewPageAdapter extends FragmentPagerAdapter {

    /**
     * After construction it always has length 3 with no null slots, so getCount returns 3.
     */
    public final HomeDiscordBaseSubFragment<?, ?>[] fragments;

    public HomeDiscordViewPageAdapter(@NonNull FragmentManager fm, PageChangeCallback callback) {
        super(fm);
        // With no attached fragments the three pages are built fresh. Otherwise the fragments the
        // manager already holds are reused by type in the fixed order, and missing pages are built.
        if (fm.getFragments().isEmpty()) {
            fragments = new HomeDiscordBaseSubFragment[3];
            fragments[0] = HomeDiscordMainFragment.newInstance(callback);
            fragments[1] = HomeDiscordIMChatFragment.newInstance(callback);
            // The member page is built for the home context with its search bar shown.
            fragments[2] = HomeDiscordMemberFragment.newInstance(callback, SelectParam.builder().fromHome(true).showSearchBar(true).build());
        } else {
            // Fragments of other types in the manager are skipped. Re-created pages get the
            // callback again.
            fragments = new HomeDiscordBaseSubFragment[3];
            // If the manager holds two fragments of one type, the later one in its list takes the
            // slot.
            for (Fragment restored : fm.getFragments()) {
                if (restored instanceof HomeDiscordMainFragment) {
                    fragments[0] = (HomeDiscordMainFragment) restored;
                } else if (restored instanceof HomeDiscordIMChatFragment) {
                    fragments[1] = (HomeDiscordIMChatFragment) restored;
                } else if (restored instanceof HomeDiscordMemberFragment) {
                    fragments[2] = (HomeDiscordMemberFragment) restored;
                }
            }
            if (fragments[0] == null) {
                fragments[0] = HomeDiscordMainFragment.newInstance(callback);
            }
            if (fragments[1] == null) {
                fragments[1] = HomeDiscordIMChatFragment.newInstance(callback);
            }
            if (fragments[2] == null) {
                fragments[2] = HomeDiscordMemberFragment.newInstance(callback, SelectParam.builder().fromHome(true).showSearchBar(true).build());
            }
            for (HomeDiscordBaseSubFragment<?, ?> fragment : fragments) {
                fragment.pageChangeCallback = callback;
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter asks only for positions below getCount, so i stays within 0 to 2.
        return fragments[i];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from each page itself, so a tab shows whatever that page's getSubPageTitle
        // returns when the tab strip asks.
        return fragments[position].getSubPageTitle();
    }

    public HomeDiscordBaseSubFragment<?, ?>[] getFragments() {
        return fragments;
    }

    public interface PageChangeCallback {
        int getCurrentPageIndex();
        void onPageChanged(int currentPageIndex,int lastPageIndex);

        void onChannelChanged(DiscordChannelEntity channelEntity);

        void onInfoChanged(DiscordInfoEntity infoEntity);

        void onRefreshRequested();

        void onChatEnabledChanged(boolean enabled);
    }

    public void notifyChannelChanged(DiscordChannelEntity channelEntity) {
        for (HomeDiscordBaseSubFragment<?, ?> fragment : fragments) {
            fragment.setChannelEntity(channelEntity);
        }
    }

    public void setMainPageTab(int tabIndex) {
        for (HomeDiscordBaseSubFragment<?, ?> fragment : fragments) {
            // Only the main page takes the tab index; the other two slots are skipped.
            if (fragment instanceof HomeDiscordMainFragment){
                ((HomeDiscordMainFragment) fragment).updateImSession(tabIndex);
            }
        }
    }

    public void notifyInfoChanged(DiscordInfoEntity nowDiscordInfoEntity) {
        for (HomeDiscordBaseSubFragment<?, ?> fragment : fragments) {
            fragment.setInfoEntity(nowDiscordInfoEntity);
        }
    }

    public void setChatEnabled(boolean isJoin) {
        // This goes straight to slot 1, which construction always fills with the IM chat page.
        fragments[1].onLoadStateChanged(isJoin);
    }
}
