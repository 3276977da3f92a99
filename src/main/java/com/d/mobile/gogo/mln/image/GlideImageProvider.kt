/*
 * Loads images through Glide. b, d and f all go through loadAs, which builds one request from the
 * URL, optional corner rounding, a named placeholder and a callback. It then either submits the
 * request without a view or loads it into a SafeDrawableImageViewTarget. a and e pause and resume
 * the Glide requests tied to a view. c and the placeholder step turn drawable names into resource
 * ids through ResourcesUtils, keeping up to 50 names in an LRU cache.
 */
package com.d.mobile.gogo.mln.image

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.collection.LruCache
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.d.mobile.gogo.mln.image.target.SafeDrawableImageViewTarget
import com.talvetra.mls.provider.DrawableLoadCallback
import com.talvetra.mls.provider.ImageProvider
import java.lang.ref.WeakReference

class GlideImageProvider : ImageProvider, BlurImageProvider{

    override fun a(view: ViewGroup, context: Context) {
        Glide.with(view).pauseRequests()
    }

    override fun b(
        context: Context,
        imageView: ImageView,
        url: String,
        placeholder: String?,
        round: RectF?,
        callback: DrawableLoadCallback?
    ) {
        loadAs(context,imageView,url,round,placeholder,callback)
    }

    /**
     * Returns null for an empty name, for a name with no matching drawable, or for a null context.
     */
    override fun c(context: Context?, name: String): Drawable? {
        if (TextUtils.isEmpty(name)) {
            return null
        }

        val id = getDrawableId(name)

        // getIdentifier yields 0 when no resource matches, so only positive ids are looked up.
        return if (id > 0 && context != null) {
            ResourcesCompat.getDrawable(context.getResources(), id, null)
        } else {
            null
        }
    }

    override fun d(context: Context, imageView: ImageView, url: String, placeholder: String?, round: RectF?, callback: DrawableLoadCallback?) {
        loadAs(context,imageView,url,round,placeholder,callback)
    }

    override fun e(view: ViewGroup, context: Context) {
        Glide.with(view).resumeRequests()
    }

    override fun f(context: Context, url: String, round: RectF?, callback: DrawableLoadCallback?) {
        // With no view and no placeholder, the result reaches the caller only through the callback
        // listener.
        loadAs(context,null,url,round,null,callback)
    }

    private fun loadAs(
        context: Context,
        imageView: ImageView?,
        url: String?,
        round: RectF?,
        placeholder: String?,
        callback: DrawableLoadCallback?,
        blurRadius: Int? = null
    ){
        // Skips the load for a finishing or destroyed Activity, since Glide.with rejects destroyed
        // activities.
        if (isActivityGone(context)) {
            return
        }
        var requestBuilder = if (callback != null) {
            // The pending request holds the callback only weakly; if the callback is collected
            // first, the result is silently dropped.
            val weakRef = WeakReference<DrawableLoadCallback?>(callback)
            Glide.with(context)
                .load(url)
                .listener(object : RequestListener<Drawable?> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        weakRef.get()?.onLoadResult(resource, null)
                        // Returning false lets Glide go on to deliver the resource to the target
                        // as usual; onLoadFailed does the same.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        weakRef.get()?.onLoadResult(null, e?.message)
                        return false
                    }
                })
        } else {
            Glide.with(context)
                .load(url)
        }
        if (round != null) {
            // The RectF fields are truncated to Int, so 8.9 becomes 8, and are passed with the
            // view's scale type.
            requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(parse(imageView, round!!)))
        }
        if (placeholder != null) {
            // Placeholder names that resolve to no drawable (id 0) are ignored, and the request
            // keeps no placeholder.
            val resId = getDrawableId(placeholder)
            if (resId > 0) {
                requestBuilder = requestBuilder.apply(RequestOptions().placeholder(resId))
            }
        }
        blurRadius?.let {
            requestBuilder.apply(
                RequestOptions.bitmapTransform(
                    GlideBlurTransformation(
                        it,
                        1F
                    )
                )
            )
        }

        // 正常的图片加载
        if(imageView==null) {
            // Without a target the request is only submitted, and its outcome is seen solely by
            // the listener.
            requestBuilder.submit()
        } else{
            requestBuilder.into(SafeDrawableImageViewTarget(imageView))
        }
    }


    /**
     * Also stores 0 for unknown names, so repeated misses skip the getIdentifier lookup.
     */
    private val drawableIdCache = LruCache<String, Int>(50)

    private fun getDrawableId(name: String): Int {
        val cacheId = drawableIdCache.get(name)
        if (cacheId != null) {
            return cacheId.toInt()
        }
        val id = ResourcesUtils.getResourceId(name, ResourcesUtils.TYPE.DRAWABLE)
        drawableIdCache.put(name, id)
        return id
    }

    private fun parse(imageView: ImageView?, round: RectF): MultiRoundedCorners {
        return MultiRoundedCorners(
            round.left.toInt(),
            round.top.toInt(),
            round.right.toInt(),
            round.bottom.toInt(),
            imageView?.scaleType ?: ImageView.ScaleType.FIT_CENTER
        )
    }

    private fun isActivityGone(context: Context?): Boolean {
        if (context is Activity) {
            // Any context that is not an Activity, such as an application context, never counts as
            // gone.
            return context.isFinishing || context.isDestroyed
        }
        return false
    }

}
