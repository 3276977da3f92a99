/*
 * Shows one tab of a channel's member list, using discordId, channelId and memberType set on the
 * public fields before use. initView hands the RecyclerView and these values to the presenter,
 * initData asks the presenter for the starting list, and the presenter reports back through
 * onMemberCountChanged, finishLoadMore and updateLoadMoreState. memberType, sorted through
 * DiscordSettingHelper, picks the presenter query and the tab title, while the count label follows
 * the type the presenter passes.
 */
package com.d.mobile.gogo.business.discord.setting.fragment;

import android.os.Bundle;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordSettingPresenter;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSettingView;
import com.d.mobile.gogo.business.discord.setting.helper.DiscordSettingHelper;
import com.d.mobile.gogo.databinding.FragmentMemberListBinding;
import com.pelrotia.zhiqiu.common.base.BaseViewPagerFragment;
import com.pelrotia.zhiqiu.common.utils.RR;

/**
 * 频道成员列表页面
 */
public class MembersListFragment
        extends BaseViewPagerFragment<DiscordSettingPresenter, FragmentMemberListBinding>
        implements DiscordSettingView {

    public String discordId;
    public String channelId;
    /**
     * 0 means unset, and initData then loads nothing.
     */
    public int memberType = 0;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        presenter.initRecyclerView(binding.recyclerView, discordId, channelId, memberType);
    }

    @Override
    public void onMemberCountChanged(int totalCount, int type) {
        // The label follows the type passed in rather than memberType: ban, admin or all-member
        // text.
        if (DiscordSettingHelper.instance.isTypeThree(type)) {
            binding.allMemberCountText.setText(RR.getFormattedString(R.string.text_all_ban_member, totalCount));
        } else if (DiscordSettingHelper.instance.isSubChannelManage(type)) {
            binding.allMemberCountText.setText(RR.getFormattedString(R.string.text_all_admin_member, totalCount));
        } else {
            binding.allMemberCountText.setText(RR.getFormattedString(R.string.text_all_member, totalCount));
        }
    }

    @Override
    public void initData() {
        if (presenter == null) {
            return;
        }
        // A memberType left at 0 skips loading, as a missing presenter does.
        if (memberType == 0) {
            return;
        }
        if (DiscordSettingHelper.instance.isNormalOrDiscordManage(memberType)) {
            // Normal and discord-manage types use a search with an empty keyword; every other type
            // goes to the ban-or-admin query.
            presenter.searchMemberList(discordId, "", channelId, memberType);
        } else {
            presenter.fetchBanOrAdminMemberList(discordId, "", channelId, memberType);
        }
    }

    @Override
    public void finishLoadMore() {
        binding.recyclerView.loadMoreComplete();
    }

    @Override
    public void updateLoadMoreState(boolean canLoadMore) {
        binding.recyclerView.setCanLoadMore(canLoadMore);
        // Ends the pending load-more whether or not more pages remain.
        binding.recyclerView.loadMoreComplete();
    }

    @Override
    public String getTitle() {
        // Checks run in a different order from onMemberCountChanged, and a type matching none
        // gives an empty title.
        if (DiscordSettingHelper.instance.isNormalOrDiscordManage(memberType)) {
            return RR.getString(R.string.text_all);
        } else if (DiscordSettingHelper.instance.isTypeThree(memberType)) {
            return RR.getString(R.string.text_ban);
        } else if (DiscordSettingHelper.instance.isSubChannelManage(memberType)) {
            return RR.getString(R.string.text_community_master);
        }
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_list;
    }

    @Override
    public void onSuccess() {
        DiscordSettingView.super.onSuccess();
    }
}
