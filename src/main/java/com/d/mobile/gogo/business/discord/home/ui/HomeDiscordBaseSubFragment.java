/*
 * Abstract base for discord sub-pages hosted in a view pager. It holds the current discord and
 * channel, plus refreshing and selected flags that the host sets through setters. It supplies
 * empty or no-op defaults for the DiscordSubPageView callbacks, so a subclass overrides only the
 * hooks it needs.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.HomeDiscordViewPageAdapter;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSubPageView;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.base.BaseViewPagerFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * 首页discord子页面的基类
 */
public abstract class HomeDiscordBaseSubFragment<P extends BasePresenter<?>, Binding extends ViewDataBinding> extends BaseViewPagerFragment<P, Binding> implements DiscordSubPageView {

    /**
     * Both setDiscordInfo and setInfoEntity write this field, just as setChannelEntity and
     * setCurrentChannel both write discordChannel.
     */
    public DiscordInfoEntity discordInfo;
    public DiscordChannelEntity discordChannel;

    /**是否处于刷新页面状态*/
    public boolean isRefreshing;
    /**
     * Only setSelected writes this flag; nothing in this class reads it.
     */
    public boolean isSelected;

    /**页码变化回调*/
    public HomeDiscordViewPageAdapter.PageChangeCallback pageChangeCallback;

    public void setDiscordInfo(DiscordInfoEntity discordInfo) {
        this.discordInfo = discordInfo;
    }

    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public DiscordInfoEntity getDiscordInfo() {
        return discordInfo;
    }

    public void setChannelEntity(DiscordChannelEntity channel) {
        this.discordChannel = channel;
    }

    @Override
    public DiscordChannelEntity getDiscordChannel() {
        return discordChannel;
    }

    public void setInfoEntity(DiscordInfoEntity discordInfoEntity) {
        this.discordInfo = discordInfoEntity;
    }

    public void setCurrentChannel(DiscordChannelEntity channelEntity) {
        this.discordChannel = channelEntity;
    }

    /**
     * This callback and the three after it do nothing by default; subclasses override the ones
     * they react to.
     */
    @Override
    public void onUserSelected(SimpleUserInfo data) {
    }

    @Override
    public void onItemClick(int pos) {
    }

    @Override
    public void onEditModeChanged(boolean isInEditMode) {

    }

    @Override
    public void onLoadStateChanged(boolean isLoading) {

    }

    /**
     * The default returns null, so a subclass without a list inherits null and callers must allow
     * for it.
     */
    @Override
    public CommonRecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public String getSubPageTitle() {
        // The default title is an empty string.
        return "";
    }

    /**
     * This and onPageHidden are empty hooks that a subclass may override.
     */
    public void onFirstLoad() {
    }

    public void onPageHidden() {
    }
}
