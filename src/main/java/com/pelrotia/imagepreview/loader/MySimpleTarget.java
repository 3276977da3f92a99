package com.pelrotia.imagepreview.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Told by the image loader how a preview page's image load ended.
 */
public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(@Nullable Drawable errorDrawable);
}
