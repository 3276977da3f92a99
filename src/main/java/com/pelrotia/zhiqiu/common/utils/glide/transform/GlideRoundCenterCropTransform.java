/*
 * Glide bitmap transformation that centre-crops to the requested size and then draws the image
 * with rounded corners, with CornerType choosing which corners. It paints shapes filled by a
 * shader of the cropped bitmap onto a pooled ARGB_8888 bitmap. A rounded rectangle gives curved
 * corners, and plain rectangles painted over it restore square corners where no rounding is
 * wanted. The constructor fixes radius and cornerType into the cache key, while equals and
 * hashCode read the public fields live.
 */
package com.pelrotia.zhiqiu.common.utils.glide.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideRoundCenterCropTransform extends BitmapTransformation {
    public final byte[] cacheKeyBytes;
    public float radius;
    public CornerType cornerType;

    public GlideRoundCenterCropTransform(float radius) {
        this(radius, CornerType.ALL);
    }

    public GlideRoundCenterCropTransform(float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
        // The key text joins the class name, the float's text form and the enum name; radius 8
        // with TOP appends "8.0TOP". cornerType must not be null here, or name() throws.
        cacheKeyBytes = (GlideRoundCenterCropTransform.class.getName() + radius + cornerType.name()).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop scales the image to fill outWidth by outHeight and trims the overflow, so the
        // rounding below works on a bitmap of the target size.
        Bitmap centerCropBp = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return cropRoundCenter(pool, centerCropBp);
    }

    public final Bitmap cropRoundCenter(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int height = source.getHeight();
        int width = source.getWidth();

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // 画圆角
        RectF rect = new RectF(0, 0, width, height);
        // Each single-corner case draws a 2r square rounded at that corner, then covers the rest
        // with two rectangles that square off the other corners. Example: TOP_LEFT with radius 10
        // on 100x80 draws a rounded square at 0..20, a strip at x 0..10 from y 10 down, and a
        // block at x 10..100 over the full height, so only the top-left curve remains.
        switch (cornerType) {
            case TOP_LEFT:
                canvas.drawRoundRect(new RectF(0, 0, radius * 2, radius * 2), radius, radius, paint);
                canvas.drawRect(new RectF(0, radius, radius, height), paint);
                canvas.drawRect(new RectF(radius, 0, width, height), paint);
                break;
            case TOP_RIGHT:
                canvas.drawRoundRect(new RectF(width - radius * 2, 0, width, radius * 2), radius, radius, paint);
                canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
                canvas.drawRect(new RectF(width - radius, radius, width, height), paint);
                break;
            case BOTTOM_LEFT:
                canvas.drawRoundRect(new RectF(0, height - radius * 2, radius * 2, height), radius, radius, paint);
                canvas.drawRect(new RectF(0, 0, radius * 2, height - radius), paint);
                canvas.drawRect(new RectF(radius, 0, width, height), paint);
                break;
            case BOTTOM_RIGHT:
                canvas.drawRoundRect(new RectF(width - radius * 2, height - radius * 2, width, height), radius, radius, paint);
                canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
                canvas.drawRect(new RectF(width - radius, 0, width, height - radius), paint);
                break;
            // Rounds all four corners, then paints r by r patches over the bottom two, leaving
            // only the top corners curved.
            case TOP:
                canvas.drawRoundRect(rect, radius, radius, paint);
                canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
                canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
                break;
            // The mirror of TOP: the patches go over the top corners, so only the bottom ones stay
            // curved.
            case BOTTOM:
                canvas.drawRoundRect(rect, radius, radius, paint);
                canvas.drawRect(0, 0, radius, radius, paint);
                canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
                break;
            // ALL, and any value not listed above, lands here and rounds every corner.
            default:
                canvas.drawRoundRect(rect, radius, radius, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundCenterCropTransform)) return false;
        GlideRoundCenterCropTransform other = (GlideRoundCenterCropTransform) o;
        return Float.compare(radius, other.radius) == 0 && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // Combines the radius bits and the corner ordinal around a fixed seed, using the same two
        // fields that equals compares.
        return -606114896 + 31 * (Float.floatToIntBits(radius) + 31 * cornerType.ordinal());
    }

    /**
     * ALL is the value the one-argument constructor uses.
     */
    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM;
    }
}
