/*
 * Adapts the image preview library's loader interface to GlideUtils. Both load methods load into
 * the given ImageView and report to the library's target: onResourceReady on success,
 * onLoadFailed(null) on failure. loadImage judges success by a non-null bitmap, while
 * loadImageWithCallback uses the GIF loader's success flag. init trims Glide's memory and release
 * does nothing.
 */
package com.d.mobile.gogo.tools.preview;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelrotia.imagepreview.loader.IZoomMediaLoader;
import com.pelrotia.imagepreview.loader.MySimpleTarget;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

public class PreviewImageLoader implements IZoomMediaLoader {
    @Override
    public void init(@NonNull Context context) {
        GlideUtils.trimLowMemory(context);
    }

    @Override
    public void loadImage(@NonNull Fragment fragment, @NonNull String url, ImageView imageView, @NonNull MySimpleTarget mySimpleTarget) {
        GlideUtils.loadWithCallback(url, imageView, new GlideUtils.SimpleLoadCallback(
                (bitmap) -> {
                    // A null bitmap counts as a failed load.
                    if (bitmap == null) {
                        mySimpleTarget.onLoadFailed(null);
                    } else {
                        mySimpleTarget.onResourceReady();
                    }
                }
        ));
    }

    @Override
    public void loadImageWithCallback(@NonNull Fragment fragment, @NonNull String url, ImageView imageView, @NonNull MySimpleTarget mySimpleTarget) {
        // Despite the method name, this path always uses the GIF loader and takes its context from
        // the fragment.
        GlideUtils.loadGifWithCallback(fragment.getContext(), url, imageView, (success) -> {
            if (success) {
                mySimpleTarget.onResourceReady();
            } else {
                mySimpleTarget.onLoadFailed(null);
            }
        });
    }

    @Override
    public void release(@NonNull Fragment fragment) {

    }

}
