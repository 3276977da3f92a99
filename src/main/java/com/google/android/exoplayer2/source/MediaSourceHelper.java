/*
 * Gives fixed answers about a MediaSource: every source is reported as a single window, and no
 * initial timeline is offered.
 */
package com.google.android.exoplayer2.source;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceHelper {
    public static boolean isSingleWindow(MediaSource mediaSource) {
        return true;
    }

    @Nullable
    public static Timeline getInitialTimeline(MediaSource mediaSource) {
        // Null for any source, so callers must wait for a real timeline.
        return null;
    }
}
