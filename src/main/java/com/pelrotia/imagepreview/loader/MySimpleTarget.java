package com.pelrotia.imagepreview.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Told by an IZoomMediaLoader how a load ended.
 */
public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(@Nullable Drawable errorDrawable);
}
