/*
 * Shows a discord's channel groups in a list. newInstance stores the discord, and initView gives
 * the RecyclerView to the DiscordChannelListPresenter before binding the groups. getDiscordInfo
 * exposes the same entity through the DiscordChannelListView interface.
 */
package com.d.mobile.gogo.business.discord.detail.discord;

import android.os.Bundle;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.create.mvp.presenter.DiscordChannelListPresenter;
import com.d.mobile.gogo.business.discord.create.mvp.view.DiscordChannelListView;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.databinding.FragmentDiscordChannelsBinding;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;

public class DiscordDetailListFragment extends BaseMVPFragment<DiscordChannelListPresenter, FragmentDiscordChannelsBinding> implements DiscordChannelListView {

    /**
     * Set only by newInstance; stays null when the fragment is created any other way.
     */
    public DiscordInfoEntity discordInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discord_channels;
    }

    public static DiscordDetailListFragment newInstance(DiscordInfoEntity discordInfo) {
        DiscordDetailListFragment fragment = new DiscordDetailListFragment();
        fragment.discordInfo = discordInfo;
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // 初始化 Presenter 并绑定 RecyclerView
        presenter.initRecyclerView(binding.recyclerView.getRecyclerView());
        // The RecyclerView is attached before the groups are bound. After the system recreates
        // this fragment the field is empty, so no groups are bound.
        if (discordInfo == null) {
            return;
        }
        // Passes the groups as the entity holds them; the presenter decides how to lay them out.
        presenter.bindGroupModels(discordInfo.getChannelGroups());
    }

    @Override
    public DiscordInfoEntity getDiscordInfo() {
        // May return null, as after a system recreation of this fragment.
        return discordInfo;
    }
}
