package com.pelrotia.imagepreview.loader;

import android.content.Context;

/**
 * Holds the app's IZoomMediaLoader (set once at start) for the preview pages.
 */
public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IZoomMediaLoader loader) {
        this.loader = loader;
        loader.init(context);
    }

    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
