/*
 * Robolectric tests follow media from a feed entity into the screens that show it:
 * CommonVideoPlayerActivity.launch for a local video, and ImagePreviewUtils.previewMedia for feed
 * images and feed videos. Each test takes the next started intent, builds the activity from it and
 * polls with ToolsTestSupport.await for asynchronous loading. The last test swaps in
 * TrackedRetriever as the MediaMetadataRetriever shadow, so each retriever made while thumbnails
 * are extracted is recorded with its release state.
 */
package com.d.mobile.gogo.tools.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.AppApplication;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.ToolsTestSupport;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.preview.ItemAlbumVideoPreviewFragment;
import com.d.mobile.gogo.tools.utils.ImagePreviewUtils;
import com.d.mobile.gogo.tools.video.thumbnail.Thumbnail;
import com.pelrotia.imagepreview.GPreviewActivity;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import stubs.server.RestServer;

/** A local video opens in the video page and its player starts on the file; a feed video opens in the player on its URL; a feed image opens in the preview, drawn on its page; the seek bar preview releases the video once its frames are taken. */
@RunWith(RobolectricTestRunner.class)
public class CommonVideoPlayerActivityTest {

    @Test
    public void opensALocalVideo() throws Exception {
        ToolsTestSupport.login("u1");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The path only needs to exist; what the player reports for it comes from the media info
        // registered on the next line: 3000 ms long, with no preparation delay.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ItemCommonFeedEntity.ItemMedia media = new ItemCommonFeedEntity.ItemMedia();
        media.setMediaPath(video.getPath());
        media.setMediaType(MediaType.VIDEO);
        ItemCommonFeedEntity feed = new ItemCommonFeedEntity();
        feed.setImages(Collections.singletonList(media));

        // launch starts from the application context, so the intent is taken from the
        // application's shadow.
        CommonVideoPlayerActivity.launch(feed);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonVideoPlayerActivity activity = Robolectric.buildActivity(CommonVideoPlayerActivity.class, intent).setup().get();
        // Both conditions are needed: the adapter can report one item before the page fragment is
        // attached.
        ToolsTestSupport.await(() -> activity.albumAdapter.getCount() == 1
                && activity.getSupportFragmentManager().getFragments().size() == 1);

        ItemAlbumVideoPreviewFragment page = (ItemAlbumVideoPreviewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(page.videoPlayer);
        // A hidden cover image shows that the player, not the placeholder, is on screen.
        assertEquals(View.GONE, page.binding.coverImage.getVisibility());
    }

    @Test
    public void aFeedImageOpensInThePreview() throws Exception {
        ToolsTestSupport.login("u1");
        AppApplication.loadAppConfig();
        // The app config loads asynchronously; the URL at 355 is built only once a CDN domain has
        // arrived.
        ToolsTestSupport.await(() -> !AppTool.getPreferenceProvider().getAppConfigProvider().getAppConfigInfo().getCdnDomain().isEmpty());
        ItemCommonFeedEntity feed = new ItemCommonFeedEntity();
        feed.setImages(Arrays.asList(image("a1b2c3"), image("d4e5f6")));
        // This is the L-level URL of the second image, which the preview's item 1 must carry.
        String url = AppTool.buildImageUrl("d4e5f6", ImageBucket.FEED, ImageLevel.L);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x6 PNG is served at that URL's path; the substring strips the server base taken from
        // "gogo.server", so the URL must begin with it.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        RestServer.files.put(url.substring(System.getProperty("gogo.server").length()), png.toByteArray());
        FragmentActivity feedScreen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The grid holds one ImageView per feed image and is passed to previewMedia.
        GridLayout grid = new GridLayout(feedScreen);
        grid.addView(new ImageView(feedScreen));
        grid.addView(new ImageView(feedScreen));
        // As every app screen (BaseActivity) does when it comes to the front.
        GlobalConfig.setCurrentActivity(feedScreen);

        // Passing the second media makes the pager open on index 1.
        ImagePreviewUtils.previewMedia(grid, feed, feed.getImages().get(1));
        Intent intent = Shadows.shadowOf(feedScreen).getNextStartedActivity();
        GPreviewActivity preview = Robolectric.buildActivity(GPreviewActivity.class, intent).setup().get();
        assertEquals(1, preview.viewPager.getCurrentItem());
        assertEquals(url, preview.items.get(1).getUrl());
        ImageViewTouch[] second = new ImageViewTouch[1];
        // Pages are found by their "url" argument, not by position; the wait ends once the page's
        // ImageViewTouch holds a FastBitmapDrawable, meaning the PNG has been decoded.
        ToolsTestSupport.await(() -> {
            for (Fragment page : preview.getSupportFragmentManager().getFragments()) {
                if (url.equals(page.requireArguments().getString("url"))) {
                    second[0] = (ImageViewTouch) ((ViewGroup) page.requireView()).getChildAt(0);
                }
            }
            return second[0] != null && second[0].getDrawable() instanceof FastBitmapDrawable;
        });
        // The second page draws its picture within its own bounds, not off at its place in the pager.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RectF drawn = second[0].getBitmapRect();
        // The drawn rect must lie within 0 and the view's width; drawn.toString() is the failure
        // message.
        assertTrue(drawn.toString(), drawn.left >= 0 && drawn.right <= second[0].getWidth());
    }

    @Test
    public void aFeedVideoPlaysFromItsUrlAndKeepsItsGuid() throws Exception {
        ToolsTestSupport.login("u1");
        // The constructor argument sets the guid, which the assertions at 397 and 399 compare
        // against.
        ItemCommonFeedEntity.ItemMedia video = new ItemCommonFeedEntity.ItemMedia("a1b2c3d4");
        video.setMediaType(MediaType.VIDEO);
        ItemCommonFeedEntity feed = new ItemCommonFeedEntity();
        feed.setImages(Collections.singletonList(video));

        ImagePreviewUtils.previewMedia(new GridLayout(RuntimeEnvironment.getApplication()), feed, video);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The player receives the feed as JSON under "key_item_feed_data", so the test reads back
        // a copy and not the original object.
        ItemCommonFeedEntity played = GsonUtils.fromJson(intent.getStringExtra("key_item_feed_data"), ItemCommonFeedEntity.class);
        // In the copy sent to the player, the guid is replaced by the VIDEO-level URL built from
        // it.
        assertEquals(AppTool.buildImageUrl("a1b2c3d4", ImageBucket.FEED, ImageLevel.VIDEO), played.getImages().get(0).getGuid());
        // The feed's own entry keeps its guid for later previews, edits and reports.
        assertEquals("a1b2c3d4", video.getGuid());
    }

    @Test
    @Config(shadows = CommonVideoPlayerActivityTest.TrackedRetriever.class)
    public void theSeekBarPreviewLetsGoOfTheVideoOnceItsFramesAreTaken() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "preview.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        // made is static and would otherwise keep retrievers from earlier tests.
        TrackedRetriever.made.clear();

        Thumbnail.getInstance().extractThumbnails(video.getPath(), 3000, 3, 18, 10);
        // Every retriever opened on the video is released when the frames are taken.
        ToolsTestSupport.await(() -> !TrackedRetriever.made.isEmpty()
                && TrackedRetriever.made.stream().allMatch(retriever -> retriever.released));
    }

    /** The platform retriever, noting each one made and whether it was released. */
    @Implements(MediaMetadataRetriever.class)
    public static class TrackedRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Retrievers may be created and released on other threads while the test thread polls,
         * hence the copy-on-write list and the volatile flag.
         */
        static final List<TrackedRetriever> made = new CopyOnWriteArrayList<>();
        volatile boolean released;

        /**
         * Robolectric makes one shadow for each MediaMetadataRetriever, so each retriever is added
         * here as it is built.
         */
        public TrackedRetriever() {
            made.add(this);
        }

        @Implementation
        protected void release() {
            released = true;
        }
    }

    /**
     * Builds picture media that has only a guid, from which the preview builds its URL.
     */
    private static ItemCommonFeedEntity.ItemMedia image(String guid) {
        ItemCommonFeedEntity.ItemMedia media = new ItemCommonFeedEntity.ItemMedia();
        media.setGuid(guid);
        media.setMediaType(MediaType.PICTURE);
        return media;
    }
}
