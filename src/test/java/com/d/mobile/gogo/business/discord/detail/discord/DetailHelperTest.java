package com.d.mobile.gogo.business.discord.detail.discord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.detail.activity.DetailActivity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * J17: a discord's detail opens from DetailHelper through the network check, and its header shows
 * the discord fetched from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailHelperTest {

    @Test
    public void detailOpensWithTheDiscordsHeader() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordTestSupport.discord("d3", "u1");
        DiscordInfoEntity entity = new DiscordInfoEntity();
        entity.setDiscordId("d3");
        entity.setName("社区d3");

        DetailHelper.showDiscordDetail(entity);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());

        DetailActivity page = Robolectric.buildActivity(DetailActivity.class, started).setup().get();
        DiscordDetailFragment fragment = (DiscordDetailFragment) page.pagerAdapter.fragments.get(0);
        DiscordTestSupport.await(() -> fragment.discordInfo != null);
        assertEquals("社区d3", fragment.headBinding.nameText.getText().toString());
    }
}
