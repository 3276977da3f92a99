/*
 * Defines GifFrame, which pairs a decoded Bitmap with its delay; toString prints the bitmap's byte
 * count, so image must be set first.
 */
package com.pelrotia.zhiqiu.common.utils.gif;

import android.graphics.Bitmap;

public class GifDecoder {

    public static class GifFrame {

        public Bitmap image;

        public int delay;

        @Override
        public String toString() {
            return "GifFrame{" +
                    "image=" + image.getByteCount() +
                    ", delay=" + delay +
                    '}';
        }
    }
}
