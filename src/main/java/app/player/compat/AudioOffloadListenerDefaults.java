/*
 * Supplies an empty default for the offload sleeping callback; calling it changes nothing.
 */
package app.player.compat;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * AudioOffloadListener 默认方法的空实现
 */
public final class AudioOffloadListenerDefaults {

    public static void onSleepingForOffloadChanged(final ExoPlayer.AudioOffloadListener listener, final boolean enabledForOffload) {
    }
}
