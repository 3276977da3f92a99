package com.d.mobile.gogo.tools.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.video.VideoUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts downloaded media into the device's gallery.
 */
public class AlbumNotifyHelper {

    private static final AlbumNotifyHelper instance = new AlbumNotifyHelper();

    public static AlbumNotifyHelper getInstance() {
        return instance;
    }

    /**
     * Copies file into the media store as a picture or, for a video, a movie, so the album and
     * other apps list it. Returns its new uri, or null when the file could not be stored.
     */
    public Uri saveToAlbum(File file, ItemCommonFeedEntity.ItemMedia media) {
        if (file == null || !file.exists()) {
            return null;
        }
        boolean video = VideoUtils.isVideo(media);
        String ext = media.getMediaType().getExt();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName() + (ext.isEmpty() ? "" : "." + ext));
        values.put(MediaStore.MediaColumns.MIME_TYPE, media.getMediaType().getTypicalMimeType().toString());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = GlobalConfig.getAppContext().getContentResolver();
        Uri uri = resolver.insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return uri;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
