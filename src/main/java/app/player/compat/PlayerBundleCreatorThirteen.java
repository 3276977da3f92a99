/*
 * Keeps a single Bundleable.Creator instance, reached through INSTANCE, for callers to share.
 */
package app.player.compat;

import com.google.android.exoplayer2.Bundleable;

public final class PlayerBundleCreatorThirteen implements Bundleable.Creator {

    public static final PlayerBundleCreatorThirteen INSTANCE = new PlayerBundleCreatorThirteen();
}
