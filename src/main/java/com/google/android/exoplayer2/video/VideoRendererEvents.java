/*
 * Groups the video renderer events: decoder initialized and released, input format change, dropped
 * frames, frame processing offset, enable and disable, codec error, size change and first rendered
 * frame. All eleven methods have empty bodies, so none of the counts, timings, formats or errors
 * reaches the VideoRendererEventListener.
 */
package com.google.android.exoplayer2.video;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoRendererEvents {
    public static void notifyVideoDecoderInitialized(VideoRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    public static void notifyVideoInputFormatChanged(VideoRendererEventListener listener, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {}

    /**
     * Dropped-frame counts are discarded here, so no dropped-frame figures reach the listener
     * through this call.
     */
    public static void notifyDroppedFrames(VideoRendererEventListener listener, int droppedFrameCount, long elapsedMs) {}

    public static void notifyVideoFrameProcessingOffset(VideoRendererEventListener listener, long totalProcessingOffsetUs, int frameCount) {}

    public static void notifyVideoEnabled(VideoRendererEventListener listener, DecoderCounters decoderCounters) {}

    public static void notifyVideoDecoderReleased(VideoRendererEventListener listener, String decoderName) {}

    public static void notifyVideoDisabled(VideoRendererEventListener listener, DecoderCounters decoderCounters) {}

    public static void notifyVideoCodecError(VideoRendererEventListener listener, Exception videoCodecError) {}

    @Deprecated
    public static void notifyVideoFormatChanged(VideoRendererEventListener listener, Format format) {}

    public static void notifyVideoSizeChanged(VideoRendererEventListener listener, VideoSize videoSize) {}

    /**
     * The output object and render time are ignored, so no first-frame signal goes out.
     */
    public static void notifyRenderedFirstFrame(VideoRendererEventListener listener, Object output, long renderTimeMs) {}
}
