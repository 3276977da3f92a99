/*
 * Holds a deprecated video-size event for VideoListener.
 */
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.video.VideoListener;

public final class VideoListenerEvents {
    @Deprecated
    public static void notifyVideoSizeChanged(VideoListener listener, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
}
