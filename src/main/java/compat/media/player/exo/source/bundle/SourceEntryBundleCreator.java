/*
 * Rebuilds one AdPlaybackState.AdGroup from a Bundle through the ad group's own creator.
 */
package compat.media.player.exo.source.bundle;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

public final class SourceEntryBundleCreator implements Bundleable.Creator<AdPlaybackState.AdGroup> {
    public static final SourceEntryBundleCreator CREATOR = new SourceEntryBundleCreator();

    @Override
    public AdPlaybackState.AdGroup fromBundle(Bundle bundle) {
        // Hands the bundle on unchanged, so the bundle must hold a single ad group in the layout
        // that creator reads.
        return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
    }
}
