/*
 * A Glide bitmap transformation that rounds each corner of an image with its own radius. transform
 * optionally center-crops the source to the requested size. It then draws the source through a
 * BitmapShader onto a pooled ARGB_8888 bitmap of the same size, clipped by a rounded-rect path
 * built in drawRoundedCorners. updateDiskCacheKey, equals and hashCode all derive from the four
 * radii and the scale type, so that Glide can tell cached results apart and reuse them.
 */
package com.d.mobile.gogo.mln.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 可以给每个角单独设置相应的圆角值
 */

public class MultiRoundedCorners extends BitmapTransformation {

    /**
     * The ".1" suffix is part of both the disk cache key and hashCode, so changing it separates
     * new cache entries from old ones.
     */
    public static final String ID_STRING = MultiRoundedCorners.class.getName() + ".1";
    public static final byte[] ID_BYTES = ID_STRING.getBytes(Key.CHARSET);

    /**
     * 圆角半径 (左上)
     */
    public int topLeftRadius = 0;

    /**
     * 圆角半径 (左下)
     */
    public int bottomLeftRadius = 0;

    /**
     * 圆角半径 (右上)
     */
    public int topRightRadius = 0;

    /**
     * 圆角半径 (右下)
     */
    public int bottomRightRadius = 0;


    /**
     * 设置 图片圆角的ScaleType
     * image使用的scaleType
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public MultiRoundedCorners(int topLeftRadius, int bottomLeftRadius, int topRightRadius, int bottomRightRadius, ImageView.ScaleType scaleType) {
        this.topLeftRadius = topLeftRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.scaleType = scaleType;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // 16 bytes hold four 4-byte ints in the order top-left, bottom-left, top-right,
        // bottom-right; changing this order changes every cache key.
        byte[] radiusData = ByteBuffer.allocate(16).putInt(topLeftRadius).putInt(bottomLeftRadius)
                .putInt(topRightRadius).putInt(bottomRightRadius).array();
        messageDigest.update(radiusData);
        // String.valueOf turns a null scaleType into "null" rather than throwing.
        messageDigest.update(String.valueOf(scaleType).getBytes(Key.CHARSET));
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

        // Only CENTER_CROP resizes the source to outWidth by outHeight. Every other scale type
        // keeps the source's own size, so the result can differ from the requested size.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            toTransform = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        }

        // The output matches the (possibly cropped) source size, so the shader maps source pixels
        // one to one onto the output.
        Bitmap roundedCorner = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        roundedCorner.setHasAlpha(true);

        // A recycled source cannot be drawn, so the transparent pooled bitmap is returned as it
        // is.
        if (toTransform.isRecycled()) {
            return roundedCorner;
        }

        drawRoundedCorners(roundedCorner, toTransform);
        return roundedCorner;
    }


    /**
     * 按画布矩阵的横向缩放比例调整圆角半径
     */
    public final void adjustRadiiForMatrix(Canvas canvas, float[] radii) {
        Matrix m = canvas.getMatrix();
        float[] values = new float[9];
        m.getValues(values);

        // Every radius is divided by the canvas's horizontal scale; for example, a scale of 2
        // turns a radius of 20 into 10. The vertical scale is ignored.
        for (int i = 0; i < radii.length; i++) {
            radii[i] /= values[Matrix.MSCALE_X];
        }
    }

    /**
     * 可以给每个角单独使用不同的圆角半径
     */
    public final void drawRoundedCorners(Bitmap roundBorderOfBitmap, Bitmap sourceImg) {
        Canvas canvas = new Canvas(roundBorderOfBitmap);
        // Path.addRoundRect reads x/y pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. Each corner uses the same value for x and y, which gives
        // circular corners.
        float[] mRadius = new float[]{topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        RectF drawRectF = new RectF(0, 0, roundBorderOfBitmap.getWidth(), roundBorderOfBitmap.getHeight());

        Path mPath = new Path();

        // In CENTER_CROP mode the radii are rescaled by the canvas matrix, and the drawing rect is
        // replaced by the canvas clip bounds.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            Rect clipBounds = canvas.getClipBounds();
            adjustRadiiForMatrix(canvas, mRadius);
            drawRectF.set(clipBounds);
        }
        mPath.addRoundRect(drawRectF, mRadius, Path.Direction.CW);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setFilterBitmap(true);
        // CLAMP tiling with no shader matrix draws the source at the origin and unscaled. Only the
        // area inside the path is painted, so the corners stay transparent.
        mPaint.setShader(new BitmapShader(sourceImg, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean equals(Object o) {
        // All five fields must match. Instances that are equal here produce the same Glide cache
        // hit.
        return o instanceof MultiRoundedCorners
                && topLeftRadius == ((MultiRoundedCorners) o).topLeftRadius
                && topRightRadius == ((MultiRoundedCorners) o).topRightRadius
                && bottomLeftRadius == ((MultiRoundedCorners) o).bottomLeftRadius
                && bottomRightRadius == ((MultiRoundedCorners) o).bottomRightRadius
                && scaleType == ((MultiRoundedCorners) o).scaleType;
    }

    @Override
    public int hashCode() {
        // The four radius hashes are summed and then mixed with the ID hash; scaleType is not part
        // of the hash.
        int result = Util.hashCode(topLeftRadius);
        result = result + Util.hashCode(bottomLeftRadius);
        result = result + Util.hashCode(topRightRadius);
        result = result + Util.hashCode(bottomRightRadius);
        return Util.hashCode(ID_STRING.hashCode(), result);
    }


}
