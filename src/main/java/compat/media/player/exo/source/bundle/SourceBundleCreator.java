package compat.media.player.exo.source.bundle;

import com.google.android.exoplayer2.Bundleable;

public final class SourceBundleCreator implements Bundleable.Creator {
    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final SourceBundleCreator CREATOR = new SourceBundleCreator();
}
