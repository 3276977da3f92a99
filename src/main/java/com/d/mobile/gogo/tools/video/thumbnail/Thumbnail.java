package com.d.mobile.gogo.tools.video.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.d.mobile.gogo.tools.video.thumbnail.retriever.MediaMetadataRetrieverCompat;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Frames of the video being played, taken at even steps over its length, for the seek bar's
 * preview.
 */
public class Thumbnail {

    private static final Thumbnail instance = new Thumbnail();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile Bitmap[] frames = new Bitmap[0];
    private volatile String path;

    public static Thumbnail getInstance() {
        return instance;
    }

    /**
     * Takes count frames of width x height from the video at path (durationMs long), in the
     * background; the frames of an earlier video are dropped at once.
     */
    public void extractThumbnails(String path, int durationMs, int count, int width, int height) {
        this.path = path;
        Bitmap[] taken = new Bitmap[count];
        frames = taken;
        executor.execute(() -> {
            MediaMetadataRetrieverCompat retriever = new MediaMetadataRetrieverCompat();
            try {
                retriever.setDataSource(path, Collections.emptyMap());
                for (int i = 0; i < count && path.equals(this.path); i++) {
                    long timeUs = durationMs * 1000L * i / count;
                    taken[i] = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
                }
            } finally {
                retriever.release();
            }
        });
    }

    /** The frame nearest to the fraction (0 to 1) of the video, or null when none is taken yet. */
    public Bitmap getThumbnail(float fraction) {
        Bitmap[] taken = frames;
        if (taken.length == 0) {
            return null;
        }
        int index = Math.min(taken.length - 1, Math.max(0, Math.round(fraction * (taken.length - 1))));
        return taken[index];
    }
}
