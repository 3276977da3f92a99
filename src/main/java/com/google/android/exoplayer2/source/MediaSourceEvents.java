/*
 * Groups the media-source load events: downstream format change, load canceled, error, completed,
 * started and upstream discard. All six methods have empty bodies, so no call reaches the given
 * MediaSourceEventListener and the window index, period id and load data are dropped.
 */
package com.google.android.exoplayer2.source;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaSourceEvents {
    public static void onDownstreamFormatChanged(MediaSourceEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {}

    public static void onLoadCanceled(MediaSourceEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    /**
     * The IOException and the wasCanceled flag are not rethrown or recorded, so an error reported
     * through here has no effect on playback.
     */
    public static void onLoadError(MediaSourceEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {}

    public static void onLoadCompleted(MediaSourceEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    public static void onLoadStarted(MediaSourceEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    public static void onUpstreamDiscarded(MediaSourceEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {}
}
