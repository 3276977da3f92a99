package com.pelrotia.imagepreview.loader;

import android.content.Context;

/**
 * Holds the image loader the preview pages use.
 */
public class ZoomMediaLoader {

    private static final ZoomMediaLoader instance = new ZoomMediaLoader();

    private IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return instance;
    }

    public void init(Context context, IZoomMediaLoader loader) {
        this.loader = loader;
        loader.init(context);
    }

    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
