/*
 * Rebuilds an AdPlaybackState from a Bundle through AdPlaybackState's own creator, so the bundle
 * layout is the one that creator expects.
 */
package compat.media.player.exo.source.bundle;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

public final class SourceBundleCreator implements Bundleable.Creator<AdPlaybackState> {
    /**
     * A single shared instance; the creator keeps no state.
     */
    public static final SourceBundleCreator CREATOR = new SourceBundleCreator();

    @Override
    public AdPlaybackState fromBundle(Bundle bundle) {
        return AdPlaybackState.CREATOR.fromBundle(bundle);
    }
}
