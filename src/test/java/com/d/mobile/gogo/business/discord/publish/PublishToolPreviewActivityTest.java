/*
 * Follows two posts from their entry points into the feed channel's newest list, under Robolectric
 * against the stub feed server. The home is opened on discord d5 through DiscordTestSupport. The
 * detail and publish activities are built from the intents their buttons start, each taken off the
 * application's queue by nextStarted. The publish helper fills title and body, checks the ready
 * button and the single editor, publishes, and waits for the d5-feed draft to go. Drafts are read
 * from the app's preference provider, and posted feeds from FeedEndpoints.feeds.
 */
package com.d.mobile.gogo.business.discord.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.detail.activity.DetailActivity;
import com.d.mobile.gogo.business.discord.detail.discord.DetailHelper;
import com.d.mobile.gogo.business.discord.detail.discord.DiscordDetailFragment;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.feed.mvp.model.ItemDiscordFeedModel;
import com.d.mobile.gogo.business.discord.feed.ui.FeedListNewestFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordIMChatFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.publish.activity.PublishToolPreviewActivity;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.FeedEndpoints;

/**
 * With home showing the new discord's chat channel, a post written from the detail page's
 * 发帖 closes on back while empty, is refused without a title, asks on back to save a draft once
 * titled, then is published to the feed channel; on home's feed channel page its own entry publishes
 * a post with two images added through the grid's add button; both are
 * listed in the channel's newest list without a pull.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishToolPreviewActivityTest {

    @Test
    public void postsFromTheDetailPageAndTheFeedChannelPageArePublishedAndListed() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordTestSupport.discord("d5", "u1");
        // Storage read and write are granted before any page opens, ahead of the image files
        // written and picked below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeDiscordMainFragment home = DiscordTestSupport.home("d5");
        // The home fragment's parent holds the pager; its second page is the channel page, which
        // starts on d5's chat channel.
        HomeDiscordIMChatFragment channelPage = (HomeDiscordIMChatFragment) ((HomeDiscordFragment) home.getParentFragment()).pageAdapter.getFragments()[1];
        assertEquals("d5-chat", channelPage.discordChannel.getChannelId());

        // Opens the detail of the discord the home is showing; the started intent is consumed to
        // build it.
        DetailHelper.showDiscordDetail(home.presenter.getCurrentDiscordInfoData());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, nextStarted()).setup().get();
        DiscordDetailFragment detailPage = (DiscordDetailFragment) detail.pagerAdapter.fragments.get(0);
        DiscordTestSupport.await(() -> detailPage.discordInfo != null);
        detailPage.binding.textPublishButton.performClick();
        PublishToolPreviewActivity page = open();
        // Back on the empty page closes it without asking.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        detailPage.binding.textPublishButton.performClick();
        page = open();
        // Publishing with no title leaves no draft saved for the feed channel.
        page.binding.titleBar.clickListener.onRightClick(null);
        assertNull(AppTool.getPreferenceProvider().getDraftFeedProvider().getDraft("d5-feed"));
        // With a title, back asks whether to save the draft.
        page.binding.feedTitleEditText.setText("周末活动");
        page.binding.titleBar.clickListener.onLeftClick(null);
        CommonAlertDialog ask = (CommonAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RR.getString(R.string.text_save_draft_toast), ask.contentView.getText().toString());
        // The ask dialog is dismissed without a choice, which leaves the page open for publishing.
        ask.dismiss();
        publish(page, "周末活动", "一起去爬山");
        assertEquals("一起去爬山", FeedEndpoints.feeds.values().iterator().next().content);

        // Switching the home to d5-feed puts the channel page's newest list on screen, already
        // holding the first post.
        home.presenter.onChannelItemClicked(home.presenter.getCurrentDiscordInfoData().getChannelById("d5-feed"));
        FeedListNewestFragment newest = DiscordTestSupport.find(channelPage.getChildFragmentManager(), FeedListNewestFragment.class);
        DiscordTestSupport.await(() -> posts(newest) == 1);
        assertEquals(View.VISIBLE, channelPage.binding.textSendNotes.getVisibility());
        channelPage.binding.textSendNotes.performClick();
        page = open();
        // The grid is measured and laid out so its view holders exist; position 0 holds the
        // add-image button.
        RecyclerView grid = page.binding.gridRecyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_add_image).performClick();
        // The add button starts the picker for a result, and its intent is needed to send the
        // answer back.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(page).getNextStartedActivityForResult();
        List<ItemCommonFeedEntity.ItemMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Two real 100 by 80 JPEGs are written to the cache dir, so the picked paths point at
            // readable images.
            ImageIO.write(new BufferedImage(100, 80, BufferedImage.TYPE_INT_RGB), "jpg", file);
            ItemCommonFeedEntity.ItemMedia media = new ItemCommonFeedEntity.ItemMedia();
            media.setMediaPath(file.getPath());
            picked.add(media);
        }
        // The picker's answer is the picked media, serialized as a SendImageListMessageEntity
        // under key_select_data_list.
        Shadows.shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("key_select_data_list", GsonUtils.toJson(new SendImageListMessageEntity(picked, false))));
        publish(page, "山顶合影", "风景很好");
        // The second entry of the server's feeds is the image post; its body is checked by prefix
        // only, and its images field parses as a JSON list of two.
        FeedEndpoints.Feed withImages = new ArrayList<>(FeedEndpoints.feeds.values()).get(1);
        assertTrue(withImages.content.startsWith("风景很好"));
        assertEquals(2, GsonUtils.fromJson(withImages.images, List.class).size());
        // Unpulled, the newest list shows both posts.
        DiscordTestSupport.await(() -> posts(newest) == 2);
    }

    /**
     * Counts feed rows only, leaving any other adapter models out.
     */
    private static long posts(FeedListNewestFragment list) {
        return list.presenter.getAdapter().getModels().stream().filter(m -> m instanceof ItemDiscordFeedModel).count();
    }

    /**
     * Takes the next intent started from the application and removes it from the queue, so each
     * one is read once.
     */
    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds and sets up a publish page from the next started intent, so each open consumes the
     * intent of the latest click.
     */
    private static PublishToolPreviewActivity open() {
        return Robolectric.buildActivity(PublishToolPreviewActivity.class, nextStarted()).setup().get();
    }

    private static void publish(PublishToolPreviewActivity page, String title, String body) throws InterruptedException {
        // The title is set first because the publish button's ready colour is checked right after.
        page.binding.feedTitleEditText.setText(title);
        // With a title the publish button turns to its ready style.
        assertEquals(RR.getColor(R.color.black), ((TextView) page.binding.titleBar.getRightButton()).getCurrentTextColor());
        // The body goes in the page's only editor, the one hinted for it.
        MentionEditText editor = (MentionEditText) page.binding.inputLayout.getChildAt(0);
        assertEquals(RR.getString(R.string.hint_input_some), String.valueOf(editor.getHint()));
        editor.setText(body);
        // The right button publishes and the page finishes at once; the draft check then polls
        // until the draft is gone.
        page.binding.titleBar.clickListener.onRightClick(null);
        assertTrue(page.isFinishing());
        // Published, the channel's draft is dropped.
        DiscordTestSupport.await(() -> AppTool.getPreferenceProvider().getDraftFeedProvider().getDraft("d5-feed") == null);
    }
}
