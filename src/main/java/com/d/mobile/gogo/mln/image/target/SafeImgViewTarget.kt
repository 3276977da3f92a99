/*
 * Base Glide target for ImageViews that reaches the view only through targetView(), so each update
 * is skipped when that returns null. Load start, failure and clear reset the resource to null and
 * then show the placeholder or error drawable. onResourceReady either sets the resource directly
 * or lets a transition draw it through the ViewAdapter methods. Animatable resources are started
 * and tracked, so onStart and onStop follow the host lifecycle. Subclasses only supply
 * setResource.
 */
package com.d.mobile.gogo.mln.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition

abstract class SafeImgViewTarget<Z>(view: ImageView?) : SafeViewTarget<ImageView, Z>(view),
    Transition.ViewAdapter {
    /** Returns the current [Drawable] being displayed by the [ImageView].  */
    override fun getCurrentDrawable(): Drawable? {
        return targetView()?.drawable
    }

    /**
     * Sets the given [Drawable] on the [ImageView] using [ ][ImageView.setImageDrawable].
     */
    override fun setDrawable(drawable: Drawable?) {
        targetView()?.setImageDrawable(drawable)
    }

    /**
     * Sets the loaded resource on the wrapped [ImageView].
     */
    protected abstract fun setResource(resource: Z?)
    /**
     * Holds the last resource that was Animatable; any non-animatable resource, including null,
     * resets it to null.
     */
    var animatable: Animatable? = null


    override fun onStop() {
        if (animatable != null) {
            animatable!!.stop()
        }
    }

    override fun onStart() {
        if (animatable != null) {
            animatable!!.start()
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // The resource is cleared first and the error drawable is set last, so the error drawable
        // is what stays visible.
        setResourceInternal(null)
        setDrawable(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        setResourceInternal(null)
        setDrawable(placeholder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        // Stops the running animation before its reference is dropped, since
        // setResourceInternal(null) only nulls the field without stopping it.
        if (animatable != null) {
            animatable!!.stop()
        }
        setResourceInternal(null)
        setDrawable(placeholder)
    }

    /**
     * Lets transitions reach the view through Transition.ViewAdapter.
     */
    override fun getView(): View? {
        return targetView()
    }

    override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) {
        // transition() returns true when it has already put the resource on the view through
        // setDrawable, so only the animation is started then.
        if (transition == null || !transition.transition(resource, this)) {
            setResourceInternal(resource)
        } else {
            startAnimatable(resource)
        }
    }

    private fun startAnimatable(resource: Z?) {
        // An animated resource, such as a GIF drawable, starts as soon as it is shown and is kept
        // for onStop and onStart.
        if (resource is Animatable) {
            animatable = resource as Animatable
            animatable!!.start()
        } else {
            animatable = null
        }
    }

    private fun setResourceInternal(resource: Z?) {
        setResource(resource)
        startAnimatable(resource)
    }
}
