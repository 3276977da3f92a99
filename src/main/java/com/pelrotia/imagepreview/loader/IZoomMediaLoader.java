package com.pelrotia.imagepreview.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Loads the preview's images; the app registers one through ZoomMediaLoader.
 */
public interface IZoomMediaLoader {

    void init(@NonNull Context context);

    void loadImage(@NonNull Fragment fragment, @NonNull String url, ImageView imageView, @NonNull MySimpleTarget target);

    /** For GIFs. */
    void loadImageWithCallback(@NonNull Fragment fragment, @NonNull String url, ImageView imageView, @NonNull MySimpleTarget target);

    void release(@NonNull Fragment fragment);
}
