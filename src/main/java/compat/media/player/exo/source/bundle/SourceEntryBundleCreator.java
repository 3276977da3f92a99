package compat.media.player.exo.source.bundle;

import com.google.android.exoplayer2.Bundleable;

public final class SourceEntryBundleCreator implements Bundleable.Creator {
    /**
     * One shared instance serves every caller; there is no per-use state.
     */
    public static final SourceEntryBundleCreator CREATOR = new SourceEntryBundleCreator();
}
