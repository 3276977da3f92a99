package com.d.mobile.gogo.business.discord.home.ui;

import android.os.Bundle;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.event.UpdateAvatarEvent;
import com.d.mobile.gogo.business.discord.home.HomeDiscordViewPageAdapter;
import com.d.mobile.gogo.databinding.FragmentHomeDiscordSub2Binding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.HomeDiscordIMPagePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Page 1 of the home discord pager: the selected channel's chat (or feed). Its root is tagged 2
 * for DiscordPageTransformer. The chat itself is driven by HomeDiscordIMPagePresenter.
 */
public class HomeDiscordIMChatFragment extends HomeDiscordBaseSubFragment<HomeDiscordIMPagePresenter, FragmentHomeDiscordSub2Binding> {

    /** The user's profile changed: the chat reloads the users' names and avatars. */
    public static boolean userInfoChanged;
    /** The user's discord nickname or avatar changed: the chat reloads. */
    public static boolean needRefresh;

    public static HomeDiscordIMChatFragment newInstance(HomeDiscordViewPageAdapter.PageChangeCallback pageChangeCallback) {
        HomeDiscordIMChatFragment f = new HomeDiscordIMChatFragment();
        f.pageChangeCallback = pageChangeCallback;
        return f;
    }

    /** Tells the chat that a member's avatar or nickname changed. */
    public static void postAvatarUpdate() {
        LiveEventBus.get(UpdateAvatarEvent.class.getSimpleName(), UpdateAvatarEvent.class).post(new UpdateAvatarEvent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discord_sub2;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        binding.getRoot().setTag(2);
    }

    @Override
    public void initData() {
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding == null ? null : binding.recyclerView;
    }
}
