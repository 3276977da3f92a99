/*
 * Supplies an empty default for setting renderer channel volumes; both volume values are ignored
 * and nothing is thrown.
 */
package app.player.compat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererDefaults {

    public static void setRendererVolumes(final Renderer renderer, final float leftVolume, final float rightVolume)
            throws ExoPlaybackException {
    }
}
