package com.pelrotia.zhiqiu.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request manager whose as() hands out GlideRequest builders; the casts in the methods below rely
 * on the superclass building through as().
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void A(@NonNull RequestOptions options) {
        // Stored options are always GlideOptions: any other RequestOptions are copied into a new
        // GlideOptions through apply.
        if (options instanceof GlideOptions) {
            super.A(options);
        } else {
            super.A((new GlideOptions()).apply(options));
        }

    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder this manager creates is a GlideRequest sharing its Glide instance and
        // context.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> e() {
        return (GlideRequest) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> m() {
        return (GlideRequest) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> n() {
        return (GlideRequest) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }
}
