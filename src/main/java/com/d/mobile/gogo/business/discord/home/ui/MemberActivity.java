/*
 * Standalone screen that hosts HomeDiscordMemberFragment outside the home pager, taking the
 * discord and optional channel from static fields set by start or startWithChannel. On first
 * creation it builds the fragment with the search bar shown and no pager callback, so the
 * fragment's back button closes this activity. Activity results are passed on to that fragment.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.HomeDiscordMembersPresenter;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityMemberBinding;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;

public class MemberActivity extends BaseMVPCheckActivity<HomeDiscordMembersPresenter, ActivityMemberBinding> {

    /**
     * Arguments pass through static fields because the launch carries no extras. start() clears
     * channelEntity, so a value from an earlier startWithChannel does not carry over.
     */
    public static DiscordInfoEntity discordInfo;

    /**
     * Null when launched through start; set only by startWithChannel.
     */
    public static DiscordChannelEntity channelEntity;

    public HomeDiscordMemberFragment memberFragment;

    public static void start(DiscordInfoEntity discordInfo) {
        MemberActivity.discordInfo = discordInfo;
        MemberActivity.channelEntity = null;
        NavigationUtils.launchFromAppContext(MemberActivity.class);
    }

    public static void startWithChannel(DiscordInfoEntity discordInfo, DiscordChannelEntity entity) {
        MemberActivity.discordInfo = discordInfo;
        MemberActivity.channelEntity = entity;
        NavigationUtils.launchFromAppContext(MemberActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; on recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            // Only showSearchBar is set, so fromHome stays false and the fragment uses the white
            // header without a left margin.
            SelectParam param = SelectParam.builder().showSearchBar(true).build();
            memberFragment = HomeDiscordMemberFragment.newInstance(null, param);
            memberFragment.setDiscordInfo(discordInfo);
            memberFragment.setCurrentChannel(channelEntity);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.push_left_in,
                            R.anim.push_left_out,
                            R.anim.push_right_in,
                            R.anim.push_right_out)
                    .replace(R.id.fragment_container, memberFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is set only on first creation, so after a recreation it is null and results
        // are not forwarded.
        if (memberFragment == null) {
            return;
        }

        memberFragment.onActivityResult(requestCode, resultCode, data);
    }

}
