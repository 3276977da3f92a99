/*
 * Configures Glide for the app. It puts the disk cache in a glide folder under the app cache
 * directory and raises the memory cache and bitmap pool to 1.2 times their computed defaults. It
 * also asks for ARGB_8888 decoding and routes GlideUrl loads through the shared OkHttp client from
 * GlideProgressManager, so download progress can be reported.
 */
package com.pelrotia.zhiqiu.common.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;

/**
 * glide 更改缓存路径
 */
@GlideModule
public class GenzAppGlideModel extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        File cacheFile = new File(context.getCacheDir(), "glide");

        // A plain file named glide would stop mkdirs from creating the directory, so it is deleted
        // first.
        if (cacheFile.exists() && cacheFile.isFile()) {
            cacheFile.delete();
        }
        // The disk cache set below is capped at 524288000 bytes, which is 500 × 1024 × 1024.
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // 配置磁盘缓存目录为己定义的目录以及大小
        builder.setDiskCache(() ->
                DiskLruCacheWrapper.create(
                        cacheFile,
                        524288000L));

        // 配置内存以及图片池大小，可根据实际情况改成
        MemorySizeCalculator calculator =
                new MemorySizeCalculator.Builder(
                        context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // For example, a default of 20000000 bytes becomes 24000000; the int cast drops any
        // fraction.
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        // 设置内存中LruCache大小
        builder.setMemoryCache(new LruResourceCache(
                customMemoryCacheSize));
        // 设置图片池大小
        builder.setBitmapPool(new LruBitmapPool(
                customBitmapPoolSize));

        // ARGB_8888 uses 4 bytes per pixel, so a 100×100 image takes 40000 bytes.
        builder.setDefaultRequestOptions(new RequestOptions()
                .format( DecodeFormat.PREFER_ARGB_8888 ));

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
        // Calls getClient, so the progress interceptor wraps every network response Glide fetches
        // for a GlideUrl.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(GlideProgressManager.getClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // With manifest parsing off, Glide modules declared in the manifest are not loaded.
        return false;
    }
}
