package com.pelrotia.zhiqiu.common.utils.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;

/**
 * Reports a GIF load result to the first callback only: true on success, false on failure, on the
 * main thread.
 */
public class GlideUtils$2 implements RequestListener<GifDrawable> {
    public Callback[] callbacks;

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model,
                         Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Copied to a local first, so the posted task uses the array held at load time even if the
        // field is reassigned.
        Callback[] callbacks = this.callbacks;
        MainThreadUtils.post(() -> {
            // A null or empty array means no one is notified.
            if (callbacks != null &&
                    callbacks.length > 0)
                callbacks[0].onResult(true);
        });
        return false;

    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                         Target<GifDrawable> target, boolean isFirstResource) {
        Callback[] callbacks = this.callbacks;
        MainThreadUtils.post(() -> {
            if (callbacks != null &&
                    callbacks.length > 0)
                callbacks[0].onResult(false);
        });
        return false;
    }
}
