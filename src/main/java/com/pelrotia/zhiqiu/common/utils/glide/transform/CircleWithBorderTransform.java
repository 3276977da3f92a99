/*
 * Glide bitmap transformation that cuts a centred square, shrunk by half the border width, into a
 * circle and can then stroke a border ring over its edge. borderWidth and borderPaint are public
 * fields that callers set. The cache key, equals and hashCode all read those fields live, so
 * changing them after the instance is handed to Glide changes its identity. The output bitmap
 * comes from Glide's pool, or is newly allocated when the pool gives none.
 */
package com.pelrotia.zhiqiu.common.utils.glide.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 带边框的圆形裁剪
 */
public class CircleWithBorderTransform extends BitmapTransformation {

    public Paint borderPaint;
    /**
     * 控制边框的厚度
     */
    public float borderWidth;
    public final byte[] cacheKeyBytes = CircleWithBorderTransform.class.getName().getBytes(Charset.forName("UTF-8"));

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key, equals and hashCode depend on the class and the border settings, so
        // different borders are cached separately.
        messageDigest.update(cacheKeyBytes);
        // Packs 17 bytes: the border width float (4), a byte that flags whether a paint is present
        // (1), the colour int (4), the stroke width float (4) and the style ordinal int (4).
        // Without a paint the last twelve bytes are zero, and the flag keeps that case apart from
        // a paint whose values are all zero.
        messageDigest.update(ByteBuffer.allocate(17)
                .putFloat(borderWidth)
                .put((byte) (borderPaint == null ? 0 : 1))
                .putInt(borderPaint == null ? 0 : borderPaint.getColor())
                .putFloat(borderPaint == null ? 0f : borderPaint.getStrokeWidth())
                .putInt(borderPaint == null ? 0 : borderPaint.getStyle().ordinal())
                .array());
    }

    /**
     * Two paints match when both are null, or when colour, stroke width and style are equal. Other
     * settings, such as anti-alias, are ignored, which keeps this in step with the cache key.
     */
    private static boolean samePaint(Paint a, Paint b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.getColor() == b.getColor()
                && Float.compare(a.getStrokeWidth(), b.getStrokeWidth()) == 0
                && a.getStyle() == b.getStyle();
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    public final Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();

        // Example: a 200x300 source with borderWidth 10 gives size 195, x 2 and y 52, a square
        // centred on the source. The float result is truncated toward zero.
        int size = (int) (Math.min(width, height) - (borderWidth / 2));
        int x = (width - size) / 2;
        int y = (height - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader fills the circle with the square's pixels. CLAMP only affects areas outside
        // the square, which the circle never reaches.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // 画边框
        if (borderPaint != null) {
            // The ring radius is cut by half the border width, so a stroke whose width equals
            // borderWidth sits just inside the edge. With size 195 and border 10, r is 97.5 and
            // the ring radius is 92.5.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CircleWithBorderTransform)) {
            return false;
        }
        CircleWithBorderTransform other = (CircleWithBorderTransform) obj;
        return Float.compare(borderWidth, other.borderWidth) == 0
                && samePaint(borderPaint, other.borderPaint);
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed and the border width, then folds in the same three paint values
        // that equals compares, so equal instances hash equally.
        int hash = 31 * -490911748 + Float.floatToIntBits(borderWidth);
        if (borderPaint != null) {
            hash = 31 * hash + borderPaint.getColor();
            hash = 31 * hash + Float.floatToIntBits(borderPaint.getStrokeWidth());
            hash = 31 * hash + borderPaint.getStyle().ordinal() + 1;
        }
        return hash;
    }
}
