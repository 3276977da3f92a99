/*
 * Supplies empty bodies for Player.EventListener callbacks as static methods that take the
 * listener as their first parameter. Every method returns immediately without reading any
 * argument, so nulls are tolerated and an event routed here is simply dropped.
 */
package app.player.compat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

public final class EventListenerDefaults {

    /**
     * timeline and reason are unused; a timeline change is dropped without touching any state.
     */
    public static void onTimelineChanged(final Player.EventListener listener, final Timeline timeline, final int reason) {
    }

    public static void onMediaItemTransition(final Player.EventListener listener, final MediaItem mediaItem, final int reason) {
    }

    public static void onMediaMetadataChanged(final Player.EventListener listener, final MediaMetadata mediaMetadata) {
    }

    public static void onTracksChanged(final Player.EventListener listener, final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {
    }

    /**
     * Deprecated form of the loading callback; like onIsLoadingChanged, it ignores isLoading
     * entirely.
     */
    @Deprecated
    public static void onLoadingChanged(final Player.EventListener listener, final boolean isLoading) {
    }

    public static void onIsLoadingChanged(final Player.EventListener listener, final boolean isLoading) {
    }

    public static void onAvailableCommandsChanged(final Player.EventListener listener, final Player.Commands availableCommands) {
    }

    public static void onPlaybackStateChanged(final Player.EventListener listener, final int state) {
    }

    public static void onPlaybackParametersChanged(final Player.EventListener listener, final PlaybackParameters playbackParameters) {
    }

    public static void onRepeatModeChanged(final Player.EventListener listener, final int repeatMode) {
    }

    /**
     * The PlaybackException is neither logged nor rethrown, so a listener relying on this default
     * reports no playback failure.
     */
    public static void onPlayerError(final Player.EventListener listener, final PlaybackException error) {
    }

    /**
     * A null error is accepted, since nothing is dereferenced.
     */
    public static void onPlayerErrorChanged(final Player.EventListener listener, final PlaybackException error) {
    }

    /**
     * Deprecated callback that carries both values at once; both are discarded.
     */
    @Deprecated
    public static void onPlayerStateChanged(final Player.EventListener listener, final boolean playWhenReady, final int playbackState) {
    }

    @Deprecated
    public static void onPlaybackSuppressionReasonChanged(final Player.EventListener listener, final int playbackSuppressionReason) {
    }

    /**
     * The old and new PositionInfo objects are neither read nor compared, so the discontinuity
     * reason has no effect.
     */
    public static void onPositionDiscontinuity(final Player.EventListener listener, final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int reason) {
    }

    public static void onSeekProcessed(final Player.EventListener listener, final int i) {
    }

    @Deprecated
    public static void onEventsCompleted(final Player.EventListener listener) {
    }

    public static void onShuffleModeEnabledChanged(final Player.EventListener listener, final boolean shuffleModeEnabled) {
    }

    @Deprecated
    public static void onCues(final Player.EventListener listener, final List list) {
    }

    /**
     * Neither the player nor the Events set is queried, so this default does no batched handling.
     */
    public static void onEvents(final Player.EventListener listener, final Player player, final Player.Events events) {
    }
}
