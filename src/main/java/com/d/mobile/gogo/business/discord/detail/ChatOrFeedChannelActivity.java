/*
 * Opens a screen that hosts a single chat fragment for one channel, entered from the feed or the
 * home page. launch stores the community, the channel and the feed flag in static fields, then
 * starts the activity. onCreate reads those fields to configure a HomeDiscordIMChatFragment and
 * places it in the host layout. Activity results are passed on to that fragment.
 */
package com.d.mobile.gogo.business.discord.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordIMChatFragment;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityChannelBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;

/**
 * feed页或者首页进入频道
 * <p>
 * 只用作跳转
 */
public class ChatOrFeedChannelActivity extends BaseMVPCheckActivity<EmptyPresenter, ActivityChannelBinding> {
    public static DiscordInfoEntity infoEntity;
    public static DiscordChannelEntity channelEntity;
    public static boolean fromFeed;
    public HomeDiscordIMChatFragment chatFragment;


    /**
     * Must run before the activity is created, because onCreate reads these statics. A later call
     * overwrites them for any instance that has not been created yet.
     */
    public static void launch(DiscordInfoEntity infoEntity, DiscordChannelEntity channelEntity, boolean fromFeed) {
        ChatOrFeedChannelActivity.infoEntity = infoEntity;
        ChatOrFeedChannelActivity.channelEntity = channelEntity;
        ChatOrFeedChannelActivity.fromFeed = fromFeed;
        NavigationUtils.launchFromAppContext(ChatOrFeedChannelActivity.class);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // chatFragment is assigned only when this instance built the fragment in onCreate. After
        // recreation from saved state it stays null, so results are not forwarded here.
        if (chatFragment != null) {
            chatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, because the fragment manager restores the previous fragment
        // itself.
        if (savedInstanceState == null) {
            chatFragment = new HomeDiscordIMChatFragment();
            chatFragment.setDiscordInfo(infoEntity);
            chatFragment.setCurrentChannel(channelEntity);
            chatFragment.setRefreshing(fromFeed);
            // The fragment is selected when the user has not joined the community. infoEntity must
            // be non-null here.
            chatFragment.setSelected(!infoEntity.hasJoinDiscord());
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            com.d.mobile.gogo.R.anim.push_left_in, com.d.mobile.gogo.R.anim.push_left_out,
                            com.d.mobile.gogo.R.anim.push_right_in, com.d.mobile.gogo.R.anim.push_right_out
                    );
            FragmentTransaction replaced = transaction.replace(R.id.layout_host_fragment, chatFragment);
            VdsAgent.onFragmentTransactionReplace(transaction, R.id.layout_host_fragment, chatFragment, replaced);
            replaced.commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel;
    }

}
