/*
 * Holds the RTSP message-channel error events. Both methods have empty bodies, so neither a
 * channel error nor a failed send reaches the listener.
 */
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;

import java.util.List;

public final class RtspMessageEvents {
    public static void notifyChannelError(RtspMessageChannel.MessageListener listener, Exception error) {}

    public static void notifyMessageSendError(RtspMessageChannel.MessageListener listener, List messages, Exception error) {}
}
