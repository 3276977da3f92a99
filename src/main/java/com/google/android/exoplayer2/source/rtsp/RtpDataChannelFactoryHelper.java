/*
 * Always resolves to null whatever factory is passed, even a non-null one, so callers must handle
 * null.
 */
package com.google.android.exoplayer2.source.rtsp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

public final class RtpDataChannelFactoryHelper {
    @Nullable
    public static RtpDataChannel.Factory resolveFactory(@Nullable RtpDataChannel.Factory factory) {
        return null;
    }
}
