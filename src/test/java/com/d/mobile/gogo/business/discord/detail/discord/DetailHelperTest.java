package com.d.mobile.gogo.business.discord.detail.discord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.detail.ChatOrFeedChannelActivity;
import com.d.mobile.gogo.business.discord.detail.activity.DetailActivity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordGroupModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

/**
 * A discord's detail opens from DetailHelper through the network check, and its header shows
 * the discord fetched from the server; its channel list opens a channel.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailHelperTest {

    @Test
    public void detailOpensWithTheDiscordsHeader() throws Exception {
        Intent started = showDetailOfD3();
        assertNotNull(started);
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());

        DetailActivity page = Robolectric.buildActivity(DetailActivity.class, started).setup().get();
        DiscordDetailFragment fragment = (DiscordDetailFragment) page.pagerAdapter.fragments.get(0);
        DiscordTestSupport.await(() -> fragment.discordInfo != null);
        assertEquals("社区d3", fragment.headBinding.nameText.getText().toString());

        // The channel list shows the discord's group with its two channels, and a row opens one.
        RecyclerView rows = DiscordTestSupport.find(page.getSupportFragmentManager(), DiscordDetailListFragment.class)
                .binding.recyclerView.getRecyclerView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        ItemDiscordGroupModel.ViewHolder group = (ItemDiscordGroupModel.ViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals(2, group.binding.layoutChannels.getChildCount());
        group.binding.layoutChannels.getChildAt(1).performClick();
        started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatOrFeedChannelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("d3-feed", ChatOrFeedChannelActivity.channelEntity.getChannelId());

        // The header scrolled away: the bar turns white and the status bar text dark.
        fragment.dispatchOffset(1f);
        int flags = page.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void detailRecreatedOnRotationKeepsItsChannelList() throws Exception {
        Intent started = showDetailOfD3();
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, started).setup();
        DiscordDetailFragment fragment = (DiscordDetailFragment) controller.get().pagerAdapter.fragments.get(0);
        DiscordTestSupport.await(() -> fragment.discordInfo != null);

        // Rotation: the system recreates the page, its fragments through their no-argument constructors.
        controller.recreate();
        assertTrue(DiscordTestSupport.find(controller.get().getSupportFragmentManager(), DiscordDetailListFragment.class).isResumed());
    }

    /** u1, signed in, asks DetailHelper for the detail of its discord d3; the started intent. */
    private static Intent showDetailOfD3() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordTestSupport.discord("d3", "u1");
        DiscordInfoEntity entity = new DiscordInfoEntity();
        entity.setDiscordId("d3");
        entity.setName("社区d3");
        DetailHelper.showDiscordDetail(entity);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
