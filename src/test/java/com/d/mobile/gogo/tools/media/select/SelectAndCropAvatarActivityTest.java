package com.d.mobile.gogo.tools.media.select;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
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

/** J27: an avatar is picked from the device's images, cropped and uploaded; its guid reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class SelectAndCropAvatarActivityTest {

    /** The device's media store holding one picture. */
    public static class MediaStoreWithOnePicture extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": row[i] = 7; break;
                    case "_display_name": row[i] = picture.getName(); break;
                    case "mime_type": row[i] = "image/png"; break;
                    case "_size": row[i] = picture.length(); break;
                    case "_data": row[i] = picture.getPath(); break;
                    case "bucket_id": row[i] = "camera"; break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedAvatarIsCroppedAndUploaded() throws Exception {
        ToolsTestSupport.login("u1");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        MediaStoreWithOnePicture.picture = picture;
        Robolectric.setupContentProvider(MediaStoreWithOnePicture.class, "media");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<String> guid = new AtomicReference<>();

        SelectAndCropAvatarActivity.selectAvatar(host, guid::set);
        Intent pickerIntent = Shadows.shadowOf(host).getNextStartedActivity();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pickerIntent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        GridView pictures = findGrid(picker);
        pictures.performItemClick(null, 0, 0);

        Intent cropIntent = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(picture.getPath(), cropIntent.getStringExtra("key_src"));
        SelectAndCropAvatarActivity crop = Robolectric.buildActivity(SelectAndCropAvatarActivity.class, cropIntent).setup().get();
        crop.onClick(crop.binding.rightText);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(crop).getResultCode());
        Shadows.shadowOf(picker).receiveResult(cropIntent, Activity.RESULT_OK, Shadows.shadowOf(crop).getResultIntent());

        for (int i = 0; i < 500 && guid.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(guid.get()), CommonEndpoints.uploads.containsKey(guid.get()));
        Uri cropped = Shadows.shadowOf(crop).getResultIntent().getParcelableExtra("com.pelrotia.zhiqiu.OutputUri");
        assertArrayEquals(Files.readAllBytes(new File(cropped.getPath()).toPath()), CommonEndpoints.uploads.get(guid.get()).bytes);
    }

    private static GridView findGrid(Activity activity) {
        android.view.View content = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (GridView) content;
    }
}
