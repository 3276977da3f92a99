/*
 * Blurs a bitmap for Glide by averaging each pixel with its neighbours in two rounds of a
 * horizontal, then a vertical box blur. transform copies the pixels into an int array, blurs rows
 * into a scratch array and columns back, then writes into a pooled bitmap. The cache key, equals
 * and hashCode depend only on the radius.
 */
package com.d.mobile.gogo.business.discord.create.blur;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the bitmap with a box blur of the given radius (in pixels),
 * run twice horizontally and vertically.
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        // A radius below 1 becomes 1, so away from the edges every window spans at least three
        // pixels.
        this.radius = Math.max(1, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            // For rows, each line has w pixels 1 apart and lines are w apart; the vertical call
            // swaps these, reading columns from tmp back into pixels.
            blur(pixels, tmp, w, h, 1, w);
            blur(tmp, pixels, h, w, w, 1);
        }
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** One box-blur pass along lines of `len` pixels `step` apart; lines start `lineStep` apart. */
    private void blur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts what was summed. For example,
                // with radius 2 and len 10, i=0 averages k 0..2 (n=3) and i=5 averages k 3..7
                // (n=5).
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would make it
                    // negative for opaque pixels.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("BlurTransformation." + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("BlurTransformation." + radius).hashCode();
    }
}
