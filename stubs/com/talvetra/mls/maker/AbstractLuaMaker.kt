// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): loads a page's script (build), runs it on the main thread through the LuaClient, and hands
// the view (or the failure) to the callback given to c().
package com.talvetra.mls.maker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.talvetra.mls.lite.LuaClient
import com.talvetra.mls.lite.data.ScriptRequest
import com.talvetra.mls.lite.data.ScriptResult
import com.talvetra.mls.utils.ScriptLoadException
import com.talvetra.mls.utils.loader.ScriptInfo
import com.talvetra.mls.wrapper.ScriptBundle

abstract class AbstractLuaMaker(val lifecycleOwner: LifecycleOwner) : ScriptInfo.Callback {
    private var callback: ((Result<ScriptResult>) -> Unit)? = null

    /** Starts loading; the callback gets the result. */
    fun c(callback: (Result<ScriptResult>) -> Unit): AbstractLuaMaker {
        this.callback = callback
        build()
        return this
    }

    abstract fun build()

    abstract fun w(): LuaClient

    open fun e(scriptFile: ScriptBundle) {
        execute(BundleResult.Success(scriptFile))
    }

    open fun k(e: ScriptLoadException?) {
        execute(BundleResult.Error(e))
    }

    override fun onSuccess(bundle: ScriptBundle) = e(bundle)

    override fun onFailure(e: ScriptLoadException) = k(e)

    fun execute(result: BundleResult) {
        val run = Runnable {
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@Runnable
            val context = lifecycleOwner as? Context ?: (lifecycleOwner as? Fragment)?.requireContext()
            val request = when (result) {
                is BundleResult.Success -> ScriptRequest(context, result.bundle, null)
                is BundleResult.Error -> ScriptRequest(context, null, result.e)
            }
            val scriptResult = runCatching { w().execute(request) }
            callback?.invoke(scriptResult)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else Handler(Looper.getMainLooper()).post(run)
    }
}
