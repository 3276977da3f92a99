package com.d.mobile.gogo.tools.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.ToolsTestSupport;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.preview.ItemAlbumVideoPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** J28: a local video opens in the video page and its player starts on the file. */
@RunWith(RobolectricTestRunner.class)
public class CommonVideoPlayerActivityTest {

    @Test
    public void opensALocalVideo() throws Exception {
        ToolsTestSupport.login("u1");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ItemCommonFeedEntity.ItemMedia media = new ItemCommonFeedEntity.ItemMedia();
        media.setMediaPath(video.getPath());
        media.setMediaType(MediaType.VIDEO);
        ItemCommonFeedEntity feed = new ItemCommonFeedEntity();
        feed.setImages(Collections.singletonList(media));

        CommonVideoPlayerActivity.launch(feed);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonVideoPlayerActivity activity = Robolectric.buildActivity(CommonVideoPlayerActivity.class, intent).setup().get();
        ToolsTestSupport.await(() -> activity.albumAdapter.getCount() == 1
                && activity.getSupportFragmentManager().getFragments().size() == 1);

        ItemAlbumVideoPreviewFragment page = (ItemAlbumVideoPreviewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(page.videoPlayer);
        assertEquals(View.GONE, page.binding.coverImage.getVisibility());
    }
}
