/*
 * Small extension helpers for script bundles, asset URLs, lifecycle owners and running work on the
 * main thread.
 */
package com.example.android.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.talvetra.mls.utils.ScriptBundleParseUtils
import com.talvetra.mls.utils.ScriptLoadException
import com.talvetra.mls.wrapper.ScriptBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Returns the same bundle after passing the context to G, so the call can be chained.
 */
fun ScriptBundle.context(mContext: Context?) = apply { G(mContext) }

/**
 * Null and empty strings give false before the !! is reached.
 */
val String?.isAssetUrl get() = isNullOrEmpty().not() && this!!.contains("file://android_asset/")

@Throws(ScriptLoadException::class)
fun createBundle(oldUrl: String, localPath: String): ScriptBundle =
    ScriptBundleParseUtils.getInstance().parseToBundle(oldUrl, localPath)


/**
 * A Fragment yields its activity, which is null while it is detached; other owner types give null.
 */
fun LifecycleOwner.toContext() = when (this) {
    is Fragment -> this.activity
    is View -> this.context
    is Context -> this
    else -> null
}

/**
 * Runs block on the main dispatcher and resumes the caller on its own dispatcher with the result.
 */
suspend inline fun <T> runInMain(
    crossinline block: () -> T,
): T = coroutineScope {
    withContext(Dispatchers.Main) {
        block()
    }
}
