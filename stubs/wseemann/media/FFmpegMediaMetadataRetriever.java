/*
 * Stand-in for FFmpegMediaMetadataRetriever (wseemann.media), whose FFmpeg core is native: the
 * same calls through Android's MediaMetadataRetriever. Metadata keys are FFmpeg's names, mapped to
 * the platform's keys.
 */
package wseemann.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FFmpegMediaMetadataRetriever {

    private static final Map<String, Integer> KEYS = new HashMap<>();

    static {
        KEYS.put("track", MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER);
        KEYS.put("album", MediaMetadataRetriever.METADATA_KEY_ALBUM);
        KEYS.put("artist", MediaMetadataRetriever.METADATA_KEY_ARTIST);
        KEYS.put("composer", MediaMetadataRetriever.METADATA_KEY_COMPOSER);
        KEYS.put("date", MediaMetadataRetriever.METADATA_KEY_DATE);
        KEYS.put("genre", MediaMetadataRetriever.METADATA_KEY_GENRE);
        KEYS.put("title", MediaMetadataRetriever.METADATA_KEY_TITLE);
        KEYS.put("duration", MediaMetadataRetriever.METADATA_KEY_DURATION);
        KEYS.put("album_artist", MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST);
        KEYS.put("disc", MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER);
        KEYS.put("video_width", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        KEYS.put("video_height", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        KEYS.put("bitrate", MediaMetadataRetriever.METADATA_KEY_BITRATE);
        KEYS.put("rotate", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        KEYS.put("framerate", MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
    }

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path, Map<String, String> headers) {
        if (headers == null) {
            retriever.setDataSource(path);
        } else {
            retriever.setDataSource(path, headers);
        }
    }

    public void setDataSource(Context context, Uri uri) {
        retriever.setDataSource(context, uri);
    }

    /**
     * Only the fifteen FFmpeg key names in KEYS are answered here; any other key the library
     * reads, such as "filesize" or "audio_codec", gives null in this stub, while
     * FFmpegMediaMetadataRetriever gets it from FFmpeg.
     */
    public String extractMetadata(String key) {
        Integer code = KEYS.get(key);
        return code == null ? null : retriever.extractMetadata(code);
    }

    public Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height) {
        Bitmap frame = retriever.getFrameAtTime(timeUs, option);
        return frame == null || width <= 0 || height <= 0 ? frame : Bitmap.createScaledBitmap(frame, width, height, true);
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
