/*
 * Stand-in for uCrop (com.yalantis.ucrop.callback.BitmapCropCallback): onBitmapCropped
 * (output uri, crop offset x/y, crop width/height), onCropFailure.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
