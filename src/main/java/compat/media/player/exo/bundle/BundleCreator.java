/*
 * Declares a raw Bundleable.Creator and exposes one shared instance.
 */
package compat.media.player.exo.bundle;

import com.google.android.exoplayer2.Bundleable;

public final class BundleCreator implements Bundleable.Creator {
    public static final BundleCreator CREATOR = new BundleCreator();
}
