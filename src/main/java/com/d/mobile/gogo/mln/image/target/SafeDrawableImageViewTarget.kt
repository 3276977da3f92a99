/*
 * Shows loaded drawables on the given ImageView with setImageDrawable, doing nothing when
 * targetView() returns null.
 */
package com.d.mobile.gogo.mln.image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class SafeDrawableImageViewTarget(view: ImageView): SafeImgViewTarget<Drawable?>(view) {

    override fun setResource(resource: Drawable?) {
        targetView()?.setImageDrawable(resource)
    }


}
