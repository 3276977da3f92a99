package com.d.mobile.gogo.mln.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition

/**
 * Every view access goes through targetView() with safe calls, so a missing view turns each update
 * into a no-op.
 */
abstract class SafeImgViewTarget<Z>(view: ImageView?) : SafeViewTarget<ImageView, Z>(view),
    Transition.ViewAdapter {
    /** Returns the current [Drawable] being displayed by the [ImageView].  */
    override fun e(): Drawable? {
        return targetView()?.drawable
    }

    /**
     * Sets the given [Drawable] on the [ImageView] using [ ][ImageView.setImageDrawable].
     */
    override fun d(drawable: Drawable?) {
        targetView()?.setImageDrawable(drawable)
    }

    /**
     * Sets the loaded resource on the wrapped [ImageView].
     */
    protected abstract fun setResource(resource: Z)
    /**
     * The last animatable resource, kept for stop and restart. It is null when the current
     * resource is not Animatable.
     */
    var animatable: Animatable? = null


    override fun k() {
        if (animatable != null) {
            animatable!!.stop()
        }
    }

    override fun onStart() {
        if (animatable != null) {
            animatable!!.start()
        }
    }

    override fun a(errorDrawable: Drawable?) {
        super.a(errorDrawable)
        // Clearing also resets animatable, because null is not Animatable.
        setResourceInternal(null)
        d(errorDrawable)
    }

    override fun f(placeholder: Drawable?) {
        super.f(placeholder)
        setResourceInternal(null)
        d(placeholder)
    }

    override fun h(placeholder: Drawable?) {
        super.h(placeholder)
        // Stop before the reference is dropped below. Otherwise the old animation keeps running
        // unreachable.
        if (animatable != null) {
            animatable!!.stop()
        }
        setResourceInternal(null)
        d(placeholder)
    }

    override fun getView(): View? {
        return targetView()
    }

    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
        // With no transition, or one that declines, the resource is set directly. Otherwise the
        // transition has updated the view and only the animation starts.
        if (transition == null || !transition.transition(resource, this)) {
            setResourceInternal(resource)
        } else {
            startAnimatable(resource)
        }
    }

    private fun startAnimatable(resource: Z) {
        if (resource is Animatable) {
            animatable = resource as Animatable
            animatable!!.start()
        } else {
            animatable = null
        }
    }

    private fun setResourceInternal(resource: Z) {
        // Set the resource before starting, so the animation runs on the drawable being shown.
        setResource(resource)
        startAnimatable(resource)
    }
}
