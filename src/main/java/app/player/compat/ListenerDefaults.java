/*
 * Supplies empty bodies for Player.Listener callbacks, each as a static method whose first
 * parameter is the listener. No method reads its arguments, changes state or returns a value. A
 * listener relying on these defaults therefore ignores timeline, playback, audio, video, device
 * and metadata events alike, and null arguments cannot raise an exception here.
 */
package app.player.compat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public final class ListenerDefaults {

    /**
     * The reason code is not inspected, so playlist changes and source updates are treated the
     * same.
     */
    public static void onTimelineChanged(final Player.Listener listener, final Timeline timeline, final int reason) {
    }

    public static void onMediaItemTransition(final Player.Listener listener, final MediaItem mediaItem, final int reason) {
    }

    public static void onTracksChanged(final Player.Listener listener, final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {
    }

    public static void onMediaMetadataChanged(final Player.Listener listener, final MediaMetadata mediaMetadata) {
    }

    public static void onPlaylistMetadataChanged(final Player.Listener listener, final MediaMetadata mediaMetadata) {
    }

    public static void onIsLoadingChanged(final Player.Listener listener, final boolean isLoading) {
    }

    public static void onAvailableCommandsChanged(final Player.Listener listener, final Player.Commands availableCommands) {
    }

    public static void onPlaybackStateChanged(final Player.Listener listener, final int playbackState) {
    }

    public static void onIsPlayingChanged(final Player.Listener listener, final boolean isPlaying) {
    }

    public static void onRepeatModeChanged(final Player.Listener listener, final int repeatMode) {
    }

    public static void onShuffleModeEnabledChanged(final Player.Listener listener, final boolean shuffleModeEnabled) {
    }

    /**
     * A PlaybackException arriving here is dropped: it is not logged or rethrown, and playback
     * state is left to the player.
     */
    public static void onPlayerError(final Player.Listener listener, final PlaybackException error) {
    }

    /**
     * Accepts a null error, since the argument is never dereferenced.
     */
    public static void onPlayerErrorChanged(final Player.Listener listener, final PlaybackException error) {
    }

    /**
     * Neither PositionInfo is read, so seeks, automatic transitions and removals all go unnoticed.
     */
    public static void onPositionDiscontinuity(final Player.Listener listener, final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int reason) {
    }

    public static void onPlaybackParametersChanged(final Player.Listener listener, final PlaybackParameters playbackParameters) {
    }

    /**
     * The millisecond increment is ignored; a seek-back step of 5000 ms or of 10000 ms has the
     * same effect here, which is none.
     */
    public static void onSeekBackIncrementChanged(final Player.Listener listener, final long seekBackIncrementMs) {
    }

    public static void onSeekForwardIncrementChanged(final Player.Listener listener, final long seekForwardIncrementMs) {
    }

    public static void onAudioAttributesChanged(final Player.Listener listener, final AudioAttributes audioAttributes) {
    }

    /**
     * The float volume is not range-checked; 0.0f, 1.0f and an out-of-range value are all ignored.
     */
    public static void onVolumeChanged(final Player.Listener listener, final float volume) {
    }

    public static void onSkipSilenceEnabledChanged(final Player.Listener listener, final boolean skipSilenceEnabled) {
    }

    public static void onAudioSessionIdChanged(final Player.Listener listener, final int audioSessionId) {
    }

    public static void onVideoSizeChanged(final Player.Listener listener, final VideoSize videoSize) {
    }

    /**
     * Width and height are not checked, so a 0x0 size passes through harmlessly.
     */
    public static void onSurfaceSizeChanged(final Player.Listener listener, final int width, final int height) {
    }

    public static void onRenderedFirstFrame(final Player.Listener listener) {
    }

    /**
     * The raw List of cues is not iterated, so its element type is never checked.
     */
    public static void onCues(final Player.Listener listener, final List list) {
    }

    public static void onMetadata(final Player.Listener listener, final Metadata metadata) {
    }

    public static void onDeviceInfoChanged(final Player.Listener listener, final DeviceInfo deviceInfo) {
    }

    /**
     * volume and muted are ignored together, so mute toggles change nothing here.
     */
    public static void onDeviceVolumeChanged(final Player.Listener listener, final int volume, final boolean muted) {
    }

    public static void onPlayWhenReadyChanged(final Player.Listener listener, final boolean playWhenReady, final int reason) {
    }

    public static void onPlaybackSuppressionReasonChanged(final Player.Listener listener, final int playbackSuppressionReason) {
    }

    /**
     * The player is not queried and the Events set is not inspected, so no batched handling
     * occurs.
     */
    public static void onEvents(final Player.Listener listener, final Player player, final Player.Events events) {
    }
}
