/*
 * Holds one shared Bundleable.Creator instance in INSTANCE for callers to reuse.
 */
package app.player.compat;

import com.google.android.exoplayer2.Bundleable;

public final class PlayerBundleCreatorTwo implements Bundleable.Creator {

    public static final PlayerBundleCreatorTwo INSTANCE = new PlayerBundleCreatorTwo();
}
