package com.talvetra.mmutil.app

import android.content.Context
import android.os.Looper

/**
 * Holds the application context the SDKs read, the app id and the debug flag.
 */
object AppContext {

    @JvmStatic
    var context: Context? = null
        set(value) {
            field = value?.applicationContext ?: value
        }

    @JvmStatic
    var appId: String? = null

    @JvmField
    var debug: Boolean = false

    /** The application context. */
    @JvmStatic
    fun requireContext(): Context = context!!

    /** True once a context is set. */
    @JvmStatic
    fun hasContext(): Boolean = context != null

    /** True on the main thread. */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
