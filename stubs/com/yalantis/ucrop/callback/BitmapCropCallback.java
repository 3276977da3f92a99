/*
 * Stand-in for uCrop (com.yalantis.ucrop.callback.BitmapCropCallback), under the names its
 * callers use: a = cropped (output uri, crop offset x/y, crop width/height), b = failed.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void a(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void b(Throwable t);
}
