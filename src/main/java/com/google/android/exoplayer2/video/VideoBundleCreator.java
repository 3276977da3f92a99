/*
 * Rebuilds a VideoSize from a Bundle by handing the work to VideoSize's own creator.
 */
package com.google.android.exoplayer2.video;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class VideoBundleCreator implements Bundleable.Creator<VideoSize> {
    /**
     * A single shared instance; the creator keeps no state of its own.
     */
    public static final VideoBundleCreator CREATOR = new VideoBundleCreator();

    @Override
    public VideoSize fromBundle(Bundle bundle) {
        return VideoSize.CREATOR.fromBundle(bundle);
    }
}
