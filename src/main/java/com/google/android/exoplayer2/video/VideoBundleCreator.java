package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Bundleable;

public final class VideoBundleCreator implements Bundleable.Creator {
    /**
     * Single shared instance; the class keeps no state between uses.
     */
    public static final VideoBundleCreator CREATOR = new VideoBundleCreator();
}
