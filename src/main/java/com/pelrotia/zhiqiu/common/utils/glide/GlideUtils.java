/*
 * Static helpers that start Glide image loads into views. Most public loaders take the first
 * ImageLevel passed, or M if none, and ask the shared strategy for a model. The strategy gets a
 * bucket picked by a cache flag, and the model then goes to loadInto or buildBitmapRequest. These
 * turn string models into a File or a GlideUrlCacheKey, cache the fetched data on disk, and post
 * listener callbacks to the main thread. The strategy field is shared by all of them, so replacing
 * it changes every later load. GIF loads, memory trimming and nine-patch backgrounds are handled
 * separately and do not go through the strategy.
 */
package com.pelrotia.zhiqiu.common.utils.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.image.loader.strategy.impl.defaults.DefaultStrategies;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;
import com.pelrotia.zhiqiu.common.utils.glide.transform.CircleTransform;
import com.pelrotia.zhiqiu.common.utils.glide.transform.GlideRoundCenterCropTransform;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

public class GlideUtils {
    /**
     * A plain mutable static field read by every strategy-based loader at call time.
     */
    public static ImageLoadStrategy strategy = DefaultStrategies.DEFAULT_STRATEGY;

    /**
     * Passes circularCrop as true, so the result depends only on the selector: defaultOptions(1)
     * gives a circle crop, while defaultOptions(3) gives the square placeholder and error drawable
     * with no transform.
     */
    public static RequestOptions defaultOptions(int placeHolderResId) {
        return buildOptions(placeHolderResId, true);
    }

    @SuppressLint("CheckResult")
    public static RequestOptions buildOptions(int placeHolderResId, boolean circularCrop) {
        RequestOptions imgOptions = new RequestOptions();
        if (circularCrop) {
            // 1: circular crop with the circular placeholder
            if (Objects.equals(placeHolderResId, 1)) {
                imgOptions.transform(new CircleTransform().getCircleCrop())
                        .placeholder(R.drawable.icon_circular_place_holder)
                        .error(R.drawable.icon_circular_place_holder);
            } else {
                imgOptions.placeholder(R.drawable.icon_place_holder)
                        .error(R.drawable.icon_place_holder);
            }
        }

        // Every branch ends with no animation and DATA disk caching, which stores the fetched
        // source bytes rather than the transformed result.
        return imgOptions
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    /**
     * The file check comes first, so a string naming an existing local path becomes a File instead
     * of a URL key. Any other non-empty string is wrapped in GlideUrlCacheKey, and non-String
     * models such as a Uri pass through unchanged.
     */
    public static Object toLoadModel(@NonNull final Object model) {
        if (model instanceof String && new File(model.toString()).exists()) {
            return new File(model.toString());
        }

        if (model instanceof String && !TextUtils.isEmpty(model.toString())) {
            return new GlideUrlCacheKey(model.toString());
        } else {
            return model;
        }
    }

    public static void setStrategy(ImageLoadStrategy strategy) {
        GlideUtils.strategy = strategy;
    }

    /**
     * Covers both an explicit null array and a call with no varargs (length 0).
     */
    public static boolean hasLevels(ImageLevel... levels) {
        return levels != null && levels.length > 0;
    }

    @SuppressLint("CheckResult")
    public static void loadInto(ImageView into, @Nullable Object model,
                                RequestOptions options, RequestListener<Bitmap> listener) {
        // A null view, a null model or a model whose text is empty ends the call silently, and the
        // listener is never notified.
        if (into == null || model == null || TextUtils.isEmpty(model.toString())) {
            return;
        }

        // Uses the application context, so the request is not bound to an Activity or Fragment
        // lifecycle. Options applied afterwards override matching settings from the builder, such
        // as the circular placeholder replacing the default one.
        RequestBuilder<Bitmap> bitmapRequestBuilder =
                buildBitmapRequest(GlobalConfig.getAppContext(), model, listener, true);
        if (options != null) {
            bitmapRequestBuilder.apply(options);
        }
        // Glide requires into(ImageView) to be called on the main thread.
        bitmapRequestBuilder.into(into);
    }

    public static void loadWithCallback(String url, ImageView iv,
                                        SimpleLoadCallback callback, ImageLevel... levels) {

        // Only the first level is used; any further levels are ignored.
        ImageLevel level = hasLevels(levels) ? levels[0] : ImageLevel.M;

        // Passes false to getImageBucket, whereas loadCached passes true; the two methods differ
        // in nothing else except the callback.
        Object model = strategy.getImageUrl(url, strategy.getImageBucket(false), level);

        // A SimpleLoadCallback goes through two main-thread posts here: one from the wrapper in
        // buildBitmapRequest and one of its own.
        loadInto(iv, model, defaultOptions(3), callback);
    }

    public static void loadImage(String url, ImageView iv, ImageLevel... levels) {
        loadWithCallback(url, iv, null, levels);
    }

    public static RequestBuilder<Bitmap> buildBitmapRequest(Context context,
            Object model, RequestListener<Bitmap> listener, boolean showPlaceholder) {
        // Wraps the caller's listener so it always runs on the main thread, whatever thread Glide
        // reports from. A null listener is allowed because the check happens inside the posted
        // task.
        return GlideApp.with(context)
                .asBitmap()
                .load(toLoadModel(model))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(showPlaceholder ? R.drawable.icon_place_holder : R.color.transparent)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                         DataSource dataSource, boolean isFirstResource) {
                        MainThreadUtils.post(() -> {
                            if (listener != null) {
                                listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                            }
                        });

                        // Returning false lets Glide go on to set the bitmap on the target. The
                        // wrapped listener's own return value is discarded, so it cannot take over
                        // delivery.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                         Target<Bitmap> target, boolean isFirstResource) {
                        MainThreadUtils.post(() -> {
                            if (listener != null) {
                                listener.onLoadFailed(e, model, target, isFirstResource);
                            }
                        });

                        // Returning false lets Glide show the error drawable, if one was set.
                        return false;
                    }
                });
    }

    public static void loadCached(String url, ImageView iv, ImageLevel... levels) {

        ImageLevel level = hasLevels(levels) ? levels[0] : ImageLevel.M;

        Object model = strategy.getImageUrl(url, strategy.getImageBucket(true), level);

        // Uses the same square-placeholder options as loadWithCallback, with no listener.
        loadInto(iv, model, defaultOptions(3), null);
    }

    public static void loadCircle(String uri, ImageView into, ImageLevel... levels) {
        ImageLevel level = hasLevels(levels) ? levels[0] : ImageLevel.M;

        Object model = strategy.getImageUrl(uri, strategy.getImageBucket(false), level);

        // buildOptions(1, true) selects the circle crop with the circular placeholder.
        loadInto(into, model, buildOptions(1, true), null);
    }

    public static void loadCircleCached(String uri, ImageView into, ImageLevel... levels) {
        ImageLevel level = hasLevels(levels) ? levels[0] : ImageLevel.M;

        Object model = strategy.getImageUrl(uri, strategy.getImageBucket(true), level);

        // defaultOptions(1) produces the same options as loadCircle; the only difference is the
        // cache-only bucket.
        loadInto(into, model, defaultOptions(1), null);
    }

    @SuppressLint("CheckResult")
    public static void loadGif(Context context, String url, ImageView iv) {
        // The URL goes to Glide unchanged, with no strategy, level or toLoadModel conversion, and
        // the result is returned as a GifDrawable.
        GlideApp.with(context)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .load(url)
                .into(iv);
    }

    @SuppressLint("CheckResult")
    public static void loadGifWithCallback(Context context, String url, ImageView iv,
                                           Callback<Boolean> callback) {
        // The callback receives true on success and false on failure, posted to the main thread; a
        // null callback is ignored.
        GlideApp.with(context)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                     Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        MainThreadUtils.post(() -> {
                            if (callback != null) {
                                callback.onResult(true);
                            }
                        });

                        return false;

                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                     Target<GifDrawable> target, boolean isFirstResource) {
                        MainThreadUtils.post(() -> {
                            if (callback != null) {
                                callback.onResult(false);
                            }
                        });

                        return false;
                    }
                })
                .into(iv);
    }

    @SuppressLint("CheckResult")
    public static void loadRoundedCorners(int radius, ImageView iv, String url,
              GlideRoundCenterCropTransform.CornerType cornerType, boolean cacheOnly,
              boolean showPlaceHolder, ImageLevel... levels) {

        // Unlike loadInto, an empty URL string is not rejected here; only a null view or null URL
        // returns early.
        if (iv == null || url == null) {
            return;
        }

        ImageLevel level = hasLevels(levels) ? levels[0] : ImageLevel.M;

        Object model = strategy.getImageUrl(url, strategy.getImageBucket(cacheOnly), level);

        // The radius is given in dp and converted to pixels before the transform is built, and
        // cornerType selects which corners are rounded.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundCenterCropTransform(ViewUtils.dpToPx(radius), cornerType));
        // RequestOptions methods change the object they are called on, so the returned value can
        // be ignored, which is why CheckResult is suppressed.
        options.dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        RequestBuilder<Bitmap> bitmapRequestBuilder = buildBitmapRequest(GlobalConfig.getAppContext(),
                model, null, showPlaceHolder);
        // Applied after buildBitmapRequest, so the builder's placeholder stays, because these
        // options set none.
        bitmapRequestBuilder.apply(options);
        bitmapRequestBuilder.into(iv);
    }

    /**
     * 正常图片加载圆角边框
     */
    public static void loadRoundedCornersDefault(int radius, ImageView iv, String url,
                 GlideRoundCenterCropTransform.CornerType cornerType, ImageLevel... levels) {
        // Uses the non-cache-only bucket and shows the placeholder.
        loadRoundedCorners(radius, iv, url, cornerType, false, true, levels);
    }

    /**
     * 加载矩形带圆角图片
     */
    @SuppressLint("CheckResult")
    public static void loadCenterCrop(int radius, ImageView iv, String url, boolean cacheOnly,
             boolean showPlaceHolder, ImageLevel... levels) {
        // Passes a null listener, so load results are not reported to the caller.
        loadCenterCropWithListener(radius, iv, url, null, cacheOnly, showPlaceHolder, levels);
    }

    /**
     * 加载矩形带圆角图片
     */
    @SuppressLint("CheckResult")
    public static void loadCenterCropCached(int radius, ImageView iv, String url,
                boolean cacheOnly, ImageLevel... levels) {
        // The placeholder is always shown, and the cacheOnly flag is passed through to pick the
        // bucket.
        loadCenterCrop(radius, iv, url, cacheOnly, true, levels);
    }

    public static void loadCenterCropDefault(int radius, ImageView iv, String url, ImageLevel... levels) {
        loadCenterCrop(radius, iv, url, false, true, levels);
    }

    @SuppressLint("CheckResult")
    public static void loadCenterCropWithListener(int radius, ImageView iv, String url,
                  RequestListener<Bitmap> listener, boolean cacheOnly,
                  boolean showPlaceHolder, ImageLevel... levels) {
        // Same flow as loadRoundedCorners, but the transform is built without a corner type, and
        // the caller's listener is passed into the main-thread wrapper.
        if (iv == null || url == null) {
            return;
        }

        ImageLevel level = hasLevels(levels) ? levels[0] : ImageLevel.M;

        Object model = strategy.getImageUrl(url, strategy.getImageBucket(cacheOnly), level);

        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundCenterCropTransform(ViewUtils.dpToPx(radius)));
        options.dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        RequestBuilder<Bitmap> bitmapRequestBuilder =
                buildBitmapRequest(GlobalConfig.getAppContext(), model, listener, showPlaceHolder);
        bitmapRequestBuilder.apply(options);
        bitmapRequestBuilder.into(iv);
    }

    public static void loadUri(Context context, Uri uri, ImageView iv, int radius) {
        // Uses Glide directly instead of GlideApp and skips the strategy, toLoadModel, the
        // placeholder and the explicit disk cache setting.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().centerCrop())
                .transform(new GlideRoundCenterCropTransform(ViewUtils.dpToPx(radius)))
                .into(iv);
    }

    public static void trimLowMemory(Context context) {
        // Glide's onLowMemory clears its memory cache and bitmap pool.
        GlideApp.get(context).onLowMemory();
    }

    public static void trimMemory(Context context, int level) {
        // Glide trims its caches by an amount that depends on the given trim level.
        GlideApp.get(context).onTrimMemory(level);
    }

    public static void setNinePatchBackground(View view, Bitmap bitmap) {
        // A null bitmap leaves the view's current background in place; the view itself must not be
        // null.
        if (bitmap == null) {
            return;
        }

        byte[] chunk = bitmap.getNinePatchChunk();
        // Only a bitmap carrying a valid nine-patch chunk gets a stretchable drawable; any other
        // bitmap is set as a plain BitmapDrawable.
        if (NinePatch.isNinePatchChunk(chunk)) {
            Drawable drawable = new NinePatchDrawable(GlobalConfig.getAppContext().getResources(),
                    bitmap, chunk, new Rect(), null);
            view.setBackground(drawable);
        } else {
            Drawable drawable = new BitmapDrawable(GlobalConfig.getAppContext().getResources(),
                    bitmap);
            view.setBackground(drawable);
        }
    }

    /**
     * Adapts Glide's listener to a single Callback<Bitmap>. The callback receives the bitmap on
     * success and null on failure, so callers tell the two cases apart by null.
     */
    public static class SimpleLoadCallback implements RequestListener<Bitmap> {
        public Callback<Bitmap> callback;

        public SimpleLoadCallback(Callback<Bitmap> callback) {
            this.callback = callback;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                             Target<Bitmap> target, boolean isFirstResource) {
            // Returning false in both handlers lets Glide continue its normal delivery of the
            // error drawable or the bitmap.
            MainThreadUtils.post(() -> notifyFailure());

            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model,
                             Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            MainThreadUtils.post(() -> notifySuccess(resource));

            return false;
        }

        private void notifyFailure() {
            if (callback != null) {
                callback.onResult(null);
            }
        }

        private void notifySuccess(Bitmap resource) {
            if (callback != null) {
                callback.onResult(resource);
            }
        }
    }

    /**
     * 加载矩形带圆角图片
     */
    public static void loadRoundImage(int radius, ImageView iv, String url, ImageLevel... levels) {
        loadCenterCropDefault(radius, iv, url, levels);
    }

    /**
     * Reports GIF load results to the first callback only, with true for success and false for
     * failure; extra entries in the array are never called.
     */
    public static class GifLoadResultListener implements RequestListener<GifDrawable> {
        public Callback[] callbacks;

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model,
                             Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
            // Takes a local copy of the array before posting, so reassigning the field afterwards
            // does not change which callback the pending task calls.
            Callback[] callbacks = this.callbacks;
            MainThreadUtils.post(() -> {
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

    /**
     * Decodes a downloaded file and sets it as the background of view, which must be assigned
     * before the load finishes.
     */
    public static class NinePatchBackgroundTarget extends CustomTarget<File> {
        public View view;

        @Override
        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
            try (FileInputStream inputStream = new FileInputStream(resource)) {
                // decodeStream returns null for data it cannot decode, and setNinePatchBackground
                // then returns without changing anything.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                GlideUtils.setNinePatchBackground(view, bitmap);
            } catch (IOException e) {
                // A read failure is only printed; the view keeps its background.
                e.printStackTrace();
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    }
}
