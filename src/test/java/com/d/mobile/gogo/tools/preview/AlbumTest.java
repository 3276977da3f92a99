/*
 * Checks the image album from end to end. Three PNGs are put into the fake media store, and the
 * album is launched for IM with up to 9 images and 1 video. The test waits until the first
 * fragment's grid shows three cells, then taps the first one to open the preview. In the preview
 * it selects pages 0 and 2 and sends. The preview's result is passed back to the album, which must
 * finish with RESULT_OK and a JSON list of exactly those two paths in that order.
 */
package com.d.mobile.gogo.tools.preview;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.tools.ToolsTestSupport;
import com.d.mobile.gogo.tools.preview.entity.SelectImageParam;
import com.d.mobile.gogo.tools.preview.mvp.AlbumPreviewActivity;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The album lists the device's images, previews them, and two picked in the preview go back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Test
    public void twoImagesPickedInThePreviewReachTheCaller() throws Exception {
        ToolsTestSupport.login("u1");
        File[] pictures = new File[3];
        // The widths are 40, 41 and 42 pixels, so the three files differ.
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png");
            ImageIO.write(new BufferedImage(40 + i, 30, BufferedImage.TYPE_INT_RGB), "png", pictures[i]);
        }
        ToolsTestSupport.mediaStore(pictures);
        // Storage permissions are granted before the album starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The request code is 4096, and the album's launch intent is the host's next started
        // activity.
        SelectImageAlbumActivity.launch(host, SelectImageParam.builder().fromIM(true).maxCanSelectCount(9)
                .maxCanSelectVideoCount(1).build(), 4096);
        Intent albumIntent = Shadows.shadowOf(host).getNextStartedActivity();
        SelectImageAlbumActivity album = Robolectric.buildActivity(SelectImageAlbumActivity.class, albumIntent).setup().get();
        // Waits for the adapter, its first fragment and all three grid cells before tapping.
        ToolsTestSupport.await(() -> album.fragmentAdapter != null && album.fragmentAdapter.getFragment(0) != null
                && album.fragmentAdapter.getFragment(0).getRecyclerView().getChildCount() == 3);
        RecyclerView grid = album.fragmentAdapter.getFragment(0).getRecyclerView();
        // Tapping the image of the first cell opens the preview, which must show all three
        // pictures.
        grid.getChildAt(0).findViewById(R.id.picture_image).performClick();

        Intent previewIntent = Shadows.shadowOf(album).getNextStartedActivity();
        AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class, previewIntent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, preview.pagerAdapter.getCount());
        // Selects page 0, jumps to page 2 without animation, selects it, then sends.
        preview.binding.selectButton.performClick();
        preview.binding.viewPager.setCurrentItem(2, false);
        preview.binding.selectButton.performClick();
        preview.binding.sendButton.performClick();
        // Advances the looper 200 ms so that the send's work finishes before the result is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // Hands the preview's result to the album, which must then set its own result to OK.
        Shadows.shadowOf(album).receiveResult(previewIntent, Activity.RESULT_OK, Shadows.shadowOf(preview).getResultIntent());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(album).getResultCode());
        // The album returns the picks as JSON under "key_select_data_list".
        SendImageListMessageEntity picked = GsonUtils.fromJson(Shadows.shadowOf(album).getResultIntent()
                .getStringExtra("key_select_data_list"), SendImageListMessageEntity.class);
        List<String> paths = new ArrayList<>();
        for (ItemCommonFeedEntity.ItemMedia media : picked.getMediaList()) {
            paths.add(media.getMediaPath());
        }
        // The paths must come back in selection order: picture 0, then picture 2.
        assertEquals(List.of(pictures[0].getPath(), pictures[2].getPath()), paths);
    }
}
