/*
 * Hosts a feed list whose sort is fixed by each subclass through getSort, which supplies both the
 * request's sort value and the page title. The discord and channel ids live in public fields that
 * are set before the fragment is shown, kept across recreation through the saved-state bundle, and
 * replaced by refreshWithIds. Every load starts with an empty cursor. The error view's refresh
 * button reloads the list and shows the loading state again.
 */
package com.d.mobile.gogo.business.discord.feed.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.event.UpdateSingleFeedEvent;
import com.d.mobile.gogo.business.discord.feed.FeedSort;
import com.d.mobile.gogo.business.discord.feed.mvp.presenter.DiscordFeedListPresenter;
import com.d.mobile.gogo.business.discord.feed.mvp.view.DiscordFeedListPageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.base.simplepage.fragment.BaseSimpleListFragment;
import com.pelrotia.zhiqiu.common.databinding.FragmentSimpleListPageBinding;

public abstract class BaseFeedListFragment<P extends DiscordFeedListPresenter> extends BaseSimpleListFragment<P> implements DiscordFeedListPageView {

    public String discordId;
    public String channelId;

    public abstract FeedSort getSort();

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // The first page is requested with an empty cursor, and the loading view stays up until
        // the callback picks a state.
        presenter.loadData("");
        binding.loadingLayout.showLoading();
    }

    private void bindRefreshClick(View view) {
        view.findViewById(R.id.refresh).setOnClickListener(view1 -> onRefreshClicked(view1));
    }

    private void onRefreshClicked(View view) {
        // The click is reported to the GrowingIO agent before the reload starts.
        VdsAgent.lambdaOnClick(view);
        reload();
        binding.loadingLayout.showLoading();
    }

    public void refreshWithIds(String discordId, String channelId) {
        // Rows are cleared before the ids change, so the next load starts from an empty list and
        // an empty or failed result shows the empty or error state.
        presenter.getAdapter().clearModels();
        this.discordId = discordId;
        this.channelId = channelId;
        presenter.loadData("");
    }

    public void onSingleFeedUpdated(UpdateSingleFeedEvent event) {
        presenter.startRefreshSingleFeed(event);
    }

    @Override
    public String getDiscordId() {
        return this.discordId;
    }

    @Override
    public void showContent() {
        binding.loadingLayout.showContent();
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    @Override
    public void reload() {
        super.reload();
        presenter.loadData("");
    }

    @Override
    public void showEmpty() {
        binding.loadingLayout.showEmpty();
    }

    @Override
    public int getSortValue() {
        return getSort().value;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return getSort().showName;
    }

    @Override
    public void showError() {
        binding.loadingLayout.showError();
        // The binder wires the refresh button inside the error view each time the error state is
        // shown.
        binding.loadingLayout.setErrorViewBinder(this::bindRefreshClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ids set by newInstance take precedence; only when discordId is empty are both ids read
        // back from the keys written in onSaveInstanceState.
        if (TextUtils.isEmpty(discordId)) {
            discordId = savedInstanceState.getString("feed_discord_id");
            channelId = savedInstanceState.getString("feed_channel_id");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("feed_discord_id", discordId);
        outState.putString("feed_channel_id", channelId);
    }
}
