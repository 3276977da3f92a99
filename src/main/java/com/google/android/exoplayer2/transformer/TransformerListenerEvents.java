/*
 * Holds the transformation start and error events. Both methods have empty bodies, so the
 * Transformer.Listener is not informed of either.
 */
package com.google.android.exoplayer2.transformer;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.transformer.Transformer;

public final class TransformerListenerEvents {
    public static void notifyTransformationError(Transformer.Listener listener, MediaItem inputMediaItem, Exception exception) {}

    public static void notifyTransformationStarted(Transformer.Listener listener, MediaItem inputMediaItem) {}
}
