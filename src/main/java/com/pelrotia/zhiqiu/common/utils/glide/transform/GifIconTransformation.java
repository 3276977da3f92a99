/*
 * Glide bitmap transformation that, when showIcon is true, copies the image into a pooled bitmap
 * and paints a blue strip with a drawable icon in the bottom-right corner; otherwise the image
 * passes through unchanged. The icon bitmap and the background paint are static. They are built
 * once at class initialization, so GlobalConfig's app context must be ready before the class is
 * first used.
 */
package com.pelrotia.zhiqiu.common.utils.glide.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * gif图标
 */
public class GifIconTransformation extends BitmapTransformation {

    public static final byte[] cacheKeyBytes = GifIconTransformation.class.getName().getBytes(Charset.forName("UTF-8"));
    /**
     * Shared by every instance; its width and height decide the size of the strip.
     */
    public static Bitmap arrowIcon = BitmapFactory.decodeResource(GlobalConfig.getAppContext().getResources(), R.drawable.icon_dwon_arrow);
    public boolean showIcon;

    public static Paint backgroundPaint;
    static {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#469de6"));
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key holds the class name and the showIcon flag.
        messageDigest.update(cacheKeyBytes);
        messageDigest.update((byte) (showIcon ? 1 : 0));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The icon is drawn into a pooled copy of the incoming bitmap. With
        // showIcon false it is returned untouched.
        if (showIcon) {
            // The copy matches the source's size, falling back to ARGB_8888 when the source has no
            // config. Drawing into the copy leaves the incoming bitmap unmodified.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                    toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
            new Canvas(result).drawBitmap(toTransform, 0, 0, null);
            return drawGifIcon(result);
        }
        return toTransform;
    }

    public final Bitmap drawGifIcon(Bitmap bmp) {
        int bitmapWidth = bmp.getWidth();
        int bitmapHeight = bmp.getHeight();
        // Example: a 500x400 bitmap with a 30x20 icon gives rectLeft 452 and a strip from x 452 to
        // 500 and y 380 to 400. The icon is drawn at x 461, leaving 9 pixels on either side.
        int dimen = 18;//paddingLeft,paddingRight
        int iw = arrowIcon.getWidth();
        int ih = arrowIcon.getHeight();
        int rectLeft = bitmapWidth - dimen - iw;
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bmp, 0, 0, null);
        canvas.drawRect(rectLeft, bitmapHeight - ih, bitmapWidth, bitmapHeight, backgroundPaint);
        canvas.drawBitmap(arrowIcon, rectLeft + dimen / 2, bitmapHeight - ih, null);
        return bmp;
    }

    @Override
    public boolean equals(Object obj) {
        // Instances differ only by showIcon, the one field that equals, hashCode and the cache key
        // use.
        return obj instanceof GifIconTransformation && ((GifIconTransformation) obj).showIcon == showIcon;
    }

    @Override
    public int hashCode() {
        return 853304248 + (showIcon ? 1 : 0);
    }
}
