/*
 * Shows loaded bitmaps with setImageBitmap; its protected constructor passes a null view to the
 * base class.
 */
package com.d.mobile.gogo.mln.image.target

import android.graphics.Bitmap

open class SafeBitmapImageViewTargetSafe protected constructor() : SafeImgViewTarget<Bitmap?>(null) {

    override fun setResource(resource: Bitmap?) {
        targetView()?.setImageBitmap(resource)
    }

}
