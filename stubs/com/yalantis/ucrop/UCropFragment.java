/*
 * Stand-in for uCrop (com.yalantis.ucrop.UCropFragment): only its default output format is used.
 */
package com.yalantis.ucrop;

import android.graphics.Bitmap;

public class UCropFragment {
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
}
