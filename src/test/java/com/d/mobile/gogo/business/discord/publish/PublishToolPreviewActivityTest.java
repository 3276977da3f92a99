package com.d.mobile.gogo.business.discord.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.detail.ChatOrFeedChannelActivity;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.feed.mvp.model.ItemDiscordFeedModel;
import com.d.mobile.gogo.business.discord.feed.ui.FeedListNewestFragment;
import com.d.mobile.gogo.business.discord.publish.activity.PublishToolPreviewActivity;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.FeedEndpoints;

/**
 * J18, J19: from an open feed channel, a new post is refused without a title; a text-only post and
 * one with two images added through the grid's add button are published with their bodies and
 * listed in the channel's newest list.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishToolPreviewActivityTest {

    @Test
    public void postsArePublishedFromTheFeedChannelAndListed() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordTestSupport.discord("d5", "u1");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DiscordInfoEntity info = new DiscordInfoEntity();
        info.setDiscordId("d5");
        DiscordChannelEntity feed = new DiscordChannelEntity();
        feed.setDiscordId("d5");
        feed.setChannelId("d5-feed");
        feed.setChannelType(2);
        ChatOrFeedChannelActivity.launch(info, feed, false);
        ChatOrFeedChannelActivity channel = Robolectric.buildActivity(ChatOrFeedChannelActivity.class, nextStarted()).setup().get();
        FeedListNewestFragment newest = DiscordTestSupport.find(channel.getSupportFragmentManager(), FeedListNewestFragment.class);

        PublishToolPreviewActivity page = open(channel);
        page.binding.titleBar.clickListener.onRightClick(null);
        assertNull(AppTool.getPreferenceProvider().getDraftFeedProvider().getDraft("d5-feed"));
        publish(page, "周末活动", "一起去爬山");
        assertEquals("一起去爬山", FeedEndpoints.feeds.values().iterator().next().content);

        page = open(channel);
        RecyclerView grid = page.binding.gridRecyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_add_image).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(page).getNextStartedActivityForResult();
        List<ItemCommonFeedEntity.ItemMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            ImageIO.write(new BufferedImage(100, 80, BufferedImage.TYPE_INT_RGB), "jpg", file);
            ItemCommonFeedEntity.ItemMedia media = new ItemCommonFeedEntity.ItemMedia();
            media.setMediaPath(file.getPath());
            picked.add(media);
        }
        Shadows.shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("key_select_data_list", GsonUtils.toJson(new SendImageListMessageEntity(picked, false))));
        publish(page, "山顶合影", "风景很好");
        FeedEndpoints.Feed withImages = new ArrayList<>(FeedEndpoints.feeds.values()).get(1);
        assertTrue(withImages.content.startsWith("风景很好"));
        assertEquals(2, GsonUtils.fromJson(withImages.images, List.class).size());

        // Pulled to refresh, the channel's newest list shows both posts.
        newest.reload();
        DiscordTestSupport.await(() -> newest.presenter.getAdapter().getModels().stream()
                .filter(m -> m instanceof ItemDiscordFeedModel).count() == 2);
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static PublishToolPreviewActivity open(Activity host) {
        PublishToolPreviewActivity.launchPreview(host, "d5", "d5-feed", "", null);
        return Robolectric.buildActivity(PublishToolPreviewActivity.class, nextStarted()).setup().get();
    }

    private static void publish(PublishToolPreviewActivity page, String title, String body) throws InterruptedException {
        page.binding.feedTitleEditText.setText(title);
        // With a title the publish button turns to its ready style.
        assertEquals(RR.getColor(R.color.black), ((TextView) page.binding.titleBar.getRightButton()).getCurrentTextColor());
        // The body goes in the page's only editor, the one hinted for it.
        MentionEditText editor = (MentionEditText) page.binding.inputLayout.getChildAt(0);
        assertEquals(RR.getString(R.string.hint_input_some), String.valueOf(editor.getHint()));
        editor.setText(body);
        page.binding.titleBar.clickListener.onRightClick(null);
        assertTrue(page.isFinishing());
        // Published, the channel's draft is dropped.
        DiscordTestSupport.await(() -> AppTool.getPreferenceProvider().getDraftFeedProvider().getDraft("d5-feed") == null);
    }
}
