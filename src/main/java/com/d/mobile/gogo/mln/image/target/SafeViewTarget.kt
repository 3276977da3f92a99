package com.d.mobile.gogo.mln.image.target

import android.view.View
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import java.lang.ref.WeakReference

/**
 * A Glide target over a view it holds weakly (the view may be null or gone): targetView() is
 * null then. Loads are sized to the view once it is laid out, else at the original size.
 */
abstract class SafeViewTarget<T : View, Z>(view: T?) : BaseTarget<Z>() {
    private val viewRef = WeakReference<T>(view)

    fun targetView(): T? = viewRef.get()

    override fun getSize(cb: SizeReadyCallback) {
        val view = targetView()
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        cb.onSizeReady(if (width > 0) width else Target.SIZE_ORIGINAL, if (height > 0) height else Target.SIZE_ORIGINAL)
    }

    override fun removeCallback(cb: SizeReadyCallback) {
    }
}
