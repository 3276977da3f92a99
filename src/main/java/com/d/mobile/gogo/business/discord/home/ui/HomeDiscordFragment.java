/*
 * Hosts a ViewPager of sub-fragments supplied by HomeDiscordViewPageAdapter and places it below
 * the status bar. Sub-pages talk back through the PageChangeCallback built in initView. Through it
 * they switch pages, pass info and channel changes to sibling pages, and toggle a chat mode that
 * drops the page transformer and locks swiping. Each page selection tells the selected sub-page to
 * load and every other one that it is hidden, then syncs the adapter and the host activity's tab.
 * finishHostActivity and onActivityResult are forwarded to sub-pages, and finishHostActivity
 * relies on initView having created pageAdapter.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.DiscordPageTransformer;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.HomeDiscordViewPageAdapter;
import com.d.mobile.gogo.business.discord.home.mvp.view.HomeDiscordPageView;
import com.d.mobile.gogo.databinding.FragmentHomeDiscordBinding;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class HomeDiscordFragment extends BaseMVPFragment<EmptyPresenter, FragmentHomeDiscordBinding> implements HomeDiscordPageView {

    /**
     * Created in initView and null before then, which is why onActivityResult checks it.
     */
    public HomeDiscordViewPageAdapter pageAdapter;
    /**
     * Created in the constructor so it already exists when initView installs it, and the same
     * instance is reinstalled each time chat mode is turned off.
     */
    public DiscordPageTransformer pageTransformer;

    public HomeDiscordFragment() {
        pageTransformer = new DiscordPageTransformer();
    }


    public String getPageTag() {
        return "todo";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discord;
    }

    @Override
    public void finishHostActivity() {
        int currentItem = binding.viewPager.getCurrentItem();
        // getFragments is indexed by pager position, so the page at position 2 maps to element 2.
        HomeDiscordBaseSubFragment subPage = pageAdapter.getFragments()[currentItem];
        subPage.finishHostActivity();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.viewPager.getLayoutParams();
        // The margin is written into the existing params object in place, lifting the pager clear
        // of the status bar.
        params.topMargin = ViewUtils.getStatusBarHeight(getHostActivity());
        pageAdapter = new HomeDiscordViewPageAdapter(getChildFragmentManager(), new HomeDiscordViewPageAdapter.PageChangeCallback() {
            @Override
            public void onPageChanged(int from, int to) {
                int currentItem = binding.viewPager.getCurrentItem();
                // If the source page is the one showing, move to the target, otherwise move back
                // to the source; at page 1, onPageChanged(1, 0) goes to 0, while onPageChanged(0,
                // 2) also goes to 0.
                binding.viewPager.setCurrentItem((from == currentItem) ? to : from);
            }

            @Override
            public void onInfoChanged(DiscordInfoEntity info) {
                pageAdapter.notifyInfoChanged(info);
                // New discord info always turns chat mode off, which restores the transformer and
                // swiping.
                onChatEnabledChanged(false);
            }

            @Override
            public void onChannelChanged(DiscordChannelEntity channel) {
                pageAdapter.notifyChannelChanged(channel);
            }

            @Override
            public void onChatEnabledChanged(boolean enabled) {
                if (enabled) {
                    binding.viewPager.setPageTransformer(false, null);
                } else {
                    binding.viewPager.setPageTransformer(false, pageTransformer);
                }
                // In chat mode the pager cannot be swiped and pages change without the
                // transformer; outside it both come back.
                binding.viewPager.setScrollable(!enabled);
                pageAdapter.setChatEnabled(enabled);
            }

            @Override
            public int getCurrentPageIndex() {
                return binding.viewPager.getCurrentItem();
            }

            @Override
            public void onRefreshRequested() {
                // A refresh always brings page 1 forward; setCurrentItem is skipped when page 1 is
                // already showing.
                if (binding.viewPager.getCurrentItem() != 1) {
                    binding.viewPager.setCurrentItem(1);
                }
            }
        });
        binding.viewPager.setPageTransformer(false, pageTransformer);
        binding.viewPager.setAdapter(pageAdapter);
        // Keeps up to three pages on each side alive, so sub-fragments and their state survive
        // swiping.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every page gets exactly one call per selection: onFirstLoad for the chosen
                // position and onPageHidden for all others.
                for (int i = 0; i < pageAdapter.getCount(); i++) {
                    HomeDiscordBaseSubFragment subPage = pageAdapter.getFragments()[i];
                    if (i == position) {
                        subPage.onFirstLoad();
                    } else {
                        subPage.onPageHidden();
                    }
                }

                // The host activity must be a MainActivity, or the cast on the next line throws.
                // The page index is MainActivity's current position (1 is the chat page).
                pageAdapter.setMainPageTab(position);
                ((MainActivity)getHostActivity()).selectTab(position);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results that arrive before initView has built the adapter are dropped.
        if (pageAdapter == null)return;
        // Every sub-page receives the result, and each one must filter on requestCode itself.
        for (HomeDiscordBaseSubFragment subFragment : pageAdapter.getFragments()) {
            subFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

}
