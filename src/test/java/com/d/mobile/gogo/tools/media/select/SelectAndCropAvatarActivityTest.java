/*
 * Checks that picking an avatar works from end to end. `selectAvatar` starts the Matisse picker,
 * and tapping the only media-store picture starts the crop screen with that picture's path.
 * Confirming the crop sets RESULT_OK and an output uri on the crop activity. That result is handed
 * back to the picker, and the test then polls the looper until the guid callback fires. The guid
 * must be a key of the stub server's uploads, and the upload's bytes must equal the cropped file.
 */
package com.d.mobile.gogo.tools.media.select;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.tools.ToolsTestSupport;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import stubs.server.CommonEndpoints;

/** An avatar is picked from the device's images, cropped and uploaded; its guid reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class SelectAndCropAvatarActivityTest {

    @Test
    public void pickedAvatarIsCroppedAndUploaded() throws Exception {
        ToolsTestSupport.login("u1");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Writes a real 300×200 PNG so that the picker and the crop screen have a decodable image.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        ToolsTestSupport.mediaStore(picture);
        // Storage and camera permissions are granted before the picker starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<String> guid = new AtomicReference<>();

        SelectAndCropAvatarActivity.selectAvatar(host, guid::set);
        // `selectAvatar` starts the picker from the host, so its intent is the host's next started
        // activity.
        Intent pickerIntent = Shadows.shadowOf(host).getNextStartedActivity();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pickerIntent).setup().get();
        // Idling lets the picker load the media-store rows into its grid before the click.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        GridView pictures = findGrid(picker);
        // Position 0 is the only picture in the media store.
        pictures.performItemClick(null, 0, 0);

        Intent cropIntent = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(picture.getPath(), cropIntent.getStringExtra("key_src"));
        SelectAndCropAvatarActivity crop = Robolectric.buildActivity(SelectAndCropAvatarActivity.class, cropIntent).setup().get();
        // The crop screen's right text confirms the crop.
        crop.onClick(crop.binding.rightText);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(crop).getResultCode());
        // Delivers the crop's result intent to the picker's result handling under the crop intent.
        Shadows.shadowOf(picker).receiveResult(cropIntent, Activity.RESULT_OK, Shadows.shadowOf(crop).getResultIntent());

        // Up to 500 rounds of looper idle plus 10 ms of sleep, waiting for the guid callback.
        for (int i = 0; i < 500 && guid.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The guid is used as the failure message, so a null or unknown guid shows up in the
        // report.
        assertTrue(String.valueOf(guid.get()), CommonEndpoints.uploads.containsKey(guid.get()));
        Uri cropped = Shadows.shadowOf(crop).getResultIntent().getParcelableExtra("com.pelrotia.zhiqiu.OutputUri");
        // The upload must be byte-for-byte the file at the crop's output uri, not the original
        // picture.
        assertArrayEquals(Files.readAllBytes(new File(cropped.getPath()).toPath()), CommonEndpoints.uploads.get(guid.get()).bytes);
    }

    private static GridView findGrid(Activity activity) {
        // Expects the picker's content root to be the GridView itself. A different root type fails
        // with a ClassCastException.
        android.view.View content = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (GridView) content;
    }
}
