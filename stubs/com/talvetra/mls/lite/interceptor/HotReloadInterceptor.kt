// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): hot reload is off (no reload server); this step passes the run on.
package com.talvetra.mls.lite.interceptor

import androidx.lifecycle.LifecycleOwner
import com.talvetra.mls.adapter.dependence.DependenceFetcher
import com.talvetra.mls.lite.data.ScriptResult
import com.talvetra.mls.maker.BundleResult

class HotReloadInterceptor(
    private val lifecycleOwner: LifecycleOwner,
    private val onReload: (BundleResult) -> Unit,
    private val dependenceFetcher: DependenceFetcher?
) : Interceptor {
    override fun a(chain: Interceptor.Chain): ScriptResult = chain.a(chain.request())
}
