/*
 * Loads images for the web library with Glide. displayRounded puts a rounded-corner drawable
 * straight into an ImageView, while loadImage decodes a bitmap with the application context and
 * reports success or failure only through the given callback.
 */
package com.d.mobile.gogo.webview.mk

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.talvetra.mmutil.app.AppContext
import talvetra.com.mklibrary.core.base.imageloader.IImageLoader
import talvetra.com.mklibrary.core.base.imageloader.ImageLoadCallback

class MyImageLoader : IImageLoader {
    override fun displayRounded(url: String?, imageView: ImageView?, radius: Int) {
        // A null view ends the call with no request; radius goes to Glide's RoundedCorners, which
        // takes pixels.
        if (imageView == null) return
        Glide.with(imageView).asDrawable().transform(RoundedCorners(radius)).load(url).into(imageView)
    }

    override fun loadImage(url: String?, callback: ImageLoadCallback?) {
        // If AppContext has no context, nothing loads and the callback is never called.
        val context = AppContext.context
        if (context != null) {
            Glide.with(context).asBitmap().load(url)
                .listener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Bitmap?>, isFirstResource: Boolean
                    ): Boolean {
                        if (callback != null) {
                            callback.onLoadFailed(url)
                        }
                        // Returning true marks the event handled, so Glide does not pass it on to
                        // the target below.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap, model: Any,
                        target: Target<Bitmap?>?, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        if (callback != null) {
                            callback.onLoadSuccess(url, resource)
                        }
                        return true
                    }
                }).into(object : SimpleTarget<Bitmap?>() {
                    // The target only gives into() somewhere to deliver; the bitmap reaches the
                    // caller through the listener.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {}
                })
        }
    }
}
