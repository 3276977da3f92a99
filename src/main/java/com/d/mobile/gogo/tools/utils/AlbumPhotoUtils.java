/*
 * Answers questions about local album files: whether a feed media item still has a usable file,
 * and the size a media file is shown at, with a video's rotation or a picture's EXIF orientation
 * applied so width and height match how it is displayed. getMediaSizeInfo chooses the video or the
 * picture reader by MediaType. The size readers give 0 for what they cannot read instead of
 * throwing.
 */
package com.d.mobile.gogo.tools.utils;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.media.MediaSizeInfo;
import com.d.mobile.gogo.tools.media.MediaType;
import com.pelrotia.zhiqiu.common.utils.FileUtils;

import java.io.File;

/**
 * Sizes, durations and dates of the album's local media files.
 */
public class AlbumPhotoUtils {

    /** No path, or the file is gone or empty. */
    public static boolean isMissingMedia(ItemCommonFeedEntity.ItemMedia media) {
        return media == null || TextUtils.isEmpty(media.getMediaPath()) || FileUtils.isEmptyFile(media.getMediaPath());
    }

    /** Missing, or of no kind the album can send. */
    public static boolean isInvalidMedia(ItemCommonFeedEntity.ItemMedia media) {
        // isMissingMedia runs first, so media is known to be non-null before getMediaType is
        // called.
        return isMissingMedia(media) || media.getMediaType() == MediaType.NONE;
    }

    public static MediaSizeInfo getMediaSizeInfo(String path, MediaType type) {
        // Every type but VIDEO, including GIF and NONE, is measured as a picture.
        return type == MediaType.VIDEO ? getVideoInfo(path) : getPictureSize(path);
    }

    /** Width and height as shown (rotation applied) and the duration in ms; 0 where unreadable. */
    public static MediaSizeInfo getVideoInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // A rotation of 90 or 270 swaps the sides, so a 1920x1080 clip rotated 90 reports
            // 1080x1920. An unreadable rotation parses to 0 and keeps the stored order.
            MediaSizeInfo info = rotation % 180 == 0 ? new MediaSizeInfo(width, height) : new MediaSizeInfo(height, width);
            info.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return info;
        } catch (Exception e) {
            // Any failure, such as setDataSource on a file that is gone, gives 0x0.
            return new MediaSizeInfo(0, 0);
        } finally {
            try {
                // release is guarded so that its own failure cannot replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The decoded size, turned by the EXIF orientation. */
    public static MediaSizeInfo getPictureSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outWidth and outHeight are -1 when the file cannot be decoded, and clamping turns that
        // into 0.
        int width = Math.max(options.outWidth, 0);
        int height = Math.max(options.outHeight, 0);
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception ignored) {
        }
        // The four orientations that include a quarter turn swap the sides, so a 4000x3000 photo
        // tagged ROTATE_90 reports 3000x4000. Tags that only mirror the picture keep the order.
        boolean turned = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
                || orientation == ExifInterface.ORIENTATION_TRANSPOSE || orientation == ExifInterface.ORIENTATION_TRANSVERSE;
        return turned ? new MediaSizeInfo(height, width) : new MediaSizeInfo(width, height);
    }

    public static double getImageWhRatio(String path) {
        return getPictureSize(path).getAspectRatio();
    }

    public static long getFileLastModified(String path) {
        return new File(path).lastModified();
    }

    private static int parse(String value) {
        try {
            // A missing key (null) and non-numeric metadata both give 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
