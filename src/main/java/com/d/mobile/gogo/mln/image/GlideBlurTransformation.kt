/*
 * Blurs bitmaps for Glide by delegating to BitmapUtil.blurBitmap with the given radius and scale.
 * It also feeds Glide's disk cache a key built from those parameters, so each radius and scale
 * pair is cached separately.
 */
package com.d.mobile.gogo.mln.image

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.talvetra.mls.util.BitmapUtil
import java.security.MessageDigest

class GlideBlurTransformation(
    private val radius: Int,
    private val scale: Float
) : BitmapTransformation() {

    private val sampleSize = 1
    /**
     * The disk cache key is built from the class name, the fixed sample size of 1, the radius
     * and the scale.
     */
    private val cacheKey = GlideBlurTransformation::class.java.name + "." + sampleSize + "." + radius + "." + scale
    /**
     * Encoded once at construction, so updateDiskCacheKey reuses the same bytes for every request.
     */
    private val cacheKeyBytes = cacheKey.toByteArray(Key.CHARSET)


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outputWidth: Int,
        outputHeight: Int
    ): Bitmap {
        // The scale is truncated to an Int before the call, so 1.9F becomes 1; the pool and output
        // size are not used.
        return BitmapUtil.blurBitmap(toTransform, scale.toInt(), radius)
    }
}
