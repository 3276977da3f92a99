// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): bitmap blur.
package com.talvetra.mls.util;

import android.graphics.Bitmap;

public class BitmapUtil {
    /** Scales down by scale, box-blurs with the radius, and returns the blurred copy. */
    public static Bitmap blurBitmap(Bitmap src, int scale, int radius) {
        int s = Math.max(scale, 1);
        Bitmap bmp = Bitmap.createScaledBitmap(src, Math.max(src.getWidth() / s, 1), Math.max(src.getHeight() / s, 1), true)
                .copy(Bitmap.Config.ARGB_8888, true);
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        blur(px, w, h, radius, 1, w);
        blur(px, h, w, radius, w, 1);
        bmp.setPixels(px, 0, w, 0, 0, w, h);
        return bmp;
    }

    /** One box-blur pass along lines of len pixels (step apart), lines lineStep apart. */
    private static void blur(int[] px, int len, int lines, int r, int step, int lineStep) {
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) line[i] = px[base + i * step];
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, gg = 0, bb = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = line[k];
                    a += c >>> 24; rr += (c >> 16) & 0xff; gg += (c >> 8) & 0xff; bb += c & 0xff;
                }
                px[base + i * step] = (a / n) << 24 | (rr / n) << 16 | (gg / n) << 8 | (bb / n);
            }
        }
    }
}
