/*
 * Provides track-selection lifecycle events and a chunk-cancel check. The start, enabled-change
 * and end events have empty bodies.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

public final class TrackSelectionEvents {
    public static void onSelectionStarted(ExoTrackSelection selection) {}

    public static void onSelectionEnabledChanged(ExoTrackSelection selection, boolean selectionEnabled) {}

    public static void onSelectionEnded(ExoTrackSelection selection) {}

    public static boolean shouldCancelChunkLoad(ExoTrackSelection selection, long playbackPositionUs, Chunk loadingChunk, List mediaChunkIterators) {
        // Answers false for any position, chunk and iterator list, so an ongoing chunk load is
        // never cancelled through this check.
        return false;
    }
}
