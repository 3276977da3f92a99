package com.d.mobile.gogo.business.discord.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.publish.activity.PublishToolPreviewActivity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.media.ItemPreparePublishData;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * J19: a new post opened from launchPreview is refused without a title; with one it is handed on
 * as the feed channel's draft for publishing and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishToolPreviewActivityTest {

    @Test
    public void newPostNeedsATitleAndIsHandedOnAsTheChannelsDraft() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordTestSupport.discord("d5", "u1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishToolPreviewActivity.launchPreview(host, "d5", "d5-feed", "", null);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PublishToolPreviewActivity page = Robolectric.buildActivity(PublishToolPreviewActivity.class, started).setup().get();

        page.binding.titleBar.clickListener.onRightClick(null);
        assertNull(AppTool.getPreferenceProvider().getDraftFeedProvider().getDraft("d5-feed"));

        page.binding.feedTitleEditText.setText("周末活动");
        ((MentionEditText) page.binding.inputLayout.getChildAt(0)).setText("一起去爬山");
        page.binding.titleBar.clickListener.onRightClick(null);
        ItemPreparePublishData draft = AppTool.getPreferenceProvider().getDraftFeedProvider().getDraft("d5-feed");
        assertEquals("周末活动", draft.getDataMap().get("feed_draft_title"));
        assertEquals("d5", draft.getDataMap().get("feed_draft_discord_id"));
        assertTrue(page.isFinishing());
    }
}
