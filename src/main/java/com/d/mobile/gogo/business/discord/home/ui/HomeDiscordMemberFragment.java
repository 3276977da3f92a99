/*
 * Shows a discord's member list, either as one page of the home discord pager or as the only
 * content of a standalone host, and hands list loading, searching and removal to its presenter. A
 * SelectParam set through newInstance, or restored from saved state before super.onCreate, decides
 * the header styling and whether the search bar shows, so it must be in place before initView
 * runs. Discord info goes through setInfoEntity, which shows the admin search button only for
 * admins and swaps the list for an empty-state row when the user has not joined. Kick-out events
 * from the event bus and member-removal results both feed back into that same info and presenter
 * state.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import app.discord.detail.aspect.DiscordSubPageViewAspect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.event.DiscordKickOutEvent;
import com.d.mobile.gogo.business.discord.home.HomeDiscordViewPageAdapter;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.HomeDiscordMembersPresenter;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSubPageView;
import com.d.mobile.gogo.databinding.FragmentHomeDiscordSub3Binding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.search.activity.SearchActivity;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.List;

/**
 * 类描述：首页Discord主页面 -> 成员列表 fragment
 */

public class HomeDiscordMemberFragment extends HomeDiscordBaseSubFragment<HomeDiscordMembersPresenter, FragmentHomeDiscordSub3Binding> implements DiscordSubPageView {

    /**
     * Set by newInstance or restored in onCreate; initView and onSaveInstanceState read it without
     * a null check, so it must be non-null by then.
     */
    public SelectParam selectParam;

    private void clearSearchText() {
        binding.searchBar.setSearchText("");
    }

    /**
     * Event bus observer; it only forwards the event's discord and user ids to handleMemberKicked.
     */
    private void onKickOut(DiscordKickOutEvent integerMessage) {
        handleMemberKicked(integerMessage.getDiscordId(), integerMessage.getUserId());
    }

    private void onBackClick(View view) {
        // A null callback means the fragment is hosted on its own, so back closes the host; inside
        // the pager it passes 2 and 1 to the page-change callback instead.
        if (pageChangeCallback == null) {
            super.finishHostActivity();
        } else {
            pageChangeCallback.onPageChanged(2, 1);
        }
    }

    private void openSearch(View view) {
        // discordInfo is dereferenced without a null check, so the button must only be reachable
        // once the info has been set.
        SearchActivity.startRemoveMemberSearch(getActivity(), discordInfo.getDiscordId());
    }

    /**
     * The fields are assigned directly rather than through an arguments bundle, so only
     * selectParam (saved in onSaveInstanceState) survives recreation; the page callback does not.
     */
    public static HomeDiscordMemberFragment newInstance(HomeDiscordViewPageAdapter.PageChangeCallback pageChangeCallback,
                                                        SelectParam selectParam) {
        HomeDiscordMemberFragment fragment = new HomeDiscordMemberFragment();
        fragment.pageChangeCallback = pageChangeCallback;
        fragment.selectParam = selectParam;
        return fragment;
    }

    @Override
    public void finishHostActivity() {
        // Simulates a tap on the title bar's back view, so a system back forwarded by the host and
        // the title back button both go through onBackClick.
        binding.titleBar.getLeftView().performClick();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Outside the home pager the header gets a white background and no left margin, and the
        // search text is cleared by a main-thread post so it runs after the current work.
        if (!selectParam.fromHome) {
            binding.headerContainer.setBackgroundColor(RR.getColor(R.color.white));
            ((FrameLayout.LayoutParams) binding.headerContainer.getLayoutParams()).leftMargin = 0;
            MainThreadUtils.post(this::clearSearchText);
        }
        binding.layoutBg.setTag(3);
        // setInfoEntity returns early while binding is null, so info set before the view existed
        // is applied again here.
        if (discordInfo != null) {
            setInfoEntity(discordInfo);
        }
        presenter.initRecyclerView(binding.recyclerView);
        presenter.initSearchBar(binding.searchBar);
        presenter.setParam(selectParam);
        binding.searchBar.setVisibility(selectParam.showSearchBar ? View.VISIBLE : View.GONE);
        // The observer is bound to this fragment's lifecycle, so kick-out events only arrive while
        // it is active.
        LiveEventBus.get(DiscordKickOutEvent.class.getSimpleName(), DiscordKickOutEvent.class).observe(this, this::onKickOut);
        binding.titleBar.setOnLeftClickListener(this::onBackClick);
        binding.titleBar.setOnRightClickListener(this::openSearch);
    }

    public final void collapseSearchBar() {
        if (binding == null) {
            return;
        }
        binding.searchBar.hideKeyboard();
    }

    /**
     * Acts only when both the discord id matches the shown discord and the kicked user is the
     * signed-in user; for example, a kick of another member in the same discord is ignored. It
     * then marks the entity as exited and re-renders through setInfoEntity, which checks the
     * joined state again.
     */
    public final void handleMemberKicked(String discordId, String userId) {
        DiscordInfoEntity entity = getDiscordInfo();
        if (entity == null) {
            return;
        }

        // 踢出的不是当前discord
        if (!TextUtils.equals(discordId, entity.getDiscordId())) {
            return;
        }

        // 踢出的不是当前用户
        if (!TextUtils.equals(AppTool.getUserId(), userId)) {
            return;
        }

        entity.exitDiscord();
        setInfoEntity(entity);
    }

    @Override
    public void updateLoadMoreState(boolean canLoadMore) {
        // Ends any pending load-more before setting whether more pages can be requested.
        binding.recyclerView.loadMoreComplete();
        binding.recyclerView.setCanLoadMore(canLoadMore);
    }

    @Override
    public int getCurrentPageIndex() {
        // Without a pager callback the page index comes from the aspect helper instead.
        if (pageChangeCallback == null) {
            return DiscordSubPageViewAspect.getPageIndex(this);
        }
        return pageChangeCallback.getCurrentPageIndex();
    }

    @Override
    public void setChannelEntity(DiscordChannelEntity channelEntity) {
        super.setChannelEntity(channelEntity);
        binding.searchBar.setSearchText("");
    }

    /**
     * 接收移除成员的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data == null) {
            return;
        }

        // 移除成员
        if (requestCode == 20001) {
            // The result arrives as a JSON list of user info under "key_data", which is parsed and
            // passed to the presenter to drop those members.
            String resultString = data.getStringExtra("key_data");
            List<DiscordMemberListEntity.DiscordUserInfo> result = GsonUtils.fromJson(resultString, new TypeToken<List<DiscordMemberListEntity.DiscordUserInfo>>() {
            }.getType());
            presenter.removeMembers(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the param before the base class's onCreate, so it is available to everything
        // that follows; restoreParam never overwrites a value already set by newInstance.
        restoreParam(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("param", selectParam);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFirstLoad() {
        // Shows the placeholder and asks the presenter for member data with an empty keyword.
        binding.placeholderView.setVisibility(View.VISIBLE);
        presenter.loadMemberData("");
    }

    @Override
    public void setInfoEntity(DiscordInfoEntity entity) {
        // The entity is stored before the binding check, so calls made before the view exists are
        // kept and replayed in initView.
        super.setInfoEntity(entity);
        if (binding == null) {
            return;
        }
        binding.titleBar.setRightViewVisible(entity.isAdmin());
        boolean joined = entity.hasJoinDiscord();
        binding.contentLayout.setVisibility(joined ? View.VISIBLE : View.GONE);
        if (joined) {
            return;
        }
        // When the user has not joined, the list is cleared and replaced by a single empty-state
        // model with the "not joined" tip.
        presenter.getAdapter().clearModels();
        EmptyViewModel emptyModel = EmptyViewModel.create();
        emptyModel.setSubtitle(RR.getString(R.string.text_none_join_discord_tip));
        presenter.getAdapter().addModel(emptyModel);
    }

    public final void restoreParam(Bundle bundle) {
        // A null bundle means first creation, so there is nothing to restore.
        if (bundle == null) {
            return;
        }

        if (selectParam == null) {
            selectParam = (SelectParam) bundle.getSerializable("param");
        }
    }

    @Override
    public void onPageHidden() {
        // Leaving the page hides the placeholder and keyboard and clears the search, so a later
        // visit starts from an empty query.
        binding.placeholderView.setVisibility(View.GONE);
        collapseSearchBar();
        binding.searchBar.setSearchText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discord_sub3;
    }

}
