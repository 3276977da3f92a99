/*
 * Loads and runs a Lua project for one lifecycle owner. The constructor wires a project script
 * reader and an interceptor-based LuaClient, which w returns. build() hands a ScriptInfo made from
 * initData to the reader. e and k wrap a loaded bundle or a load error in a BundleResult and pass
 * it to execute. The error-view interceptor calls build() when its view is clicked, so a failed
 * load can be retried.
 */
package com.ralrarix.fep_mlnpm.maker

import androidx.lifecycle.LifecycleOwner
import com.talvetra.mls.InitData
import com.talvetra.mls.adapter.ScriptReader
import com.talvetra.mls.lite.LuaClient
import com.talvetra.mls.lite.data.UserdataType
import com.talvetra.mls.lite.interceptor.AssetsInterceptor
import com.talvetra.mls.lite.interceptor.EngineInitCheckInterceptor
import com.talvetra.mls.lite.interceptor.HotReloadInterceptor
import com.talvetra.mls.lite.interceptor.HotReloadPrinterInterceptor
import com.talvetra.mls.maker.AbstractLuaMaker
import com.talvetra.mls.maker.BundleResult
import com.talvetra.mls.utils.ScriptLoadException
import com.talvetra.mls.utils.loader.ScriptInfo
import com.talvetra.mls.wrapper.ScriptBundle
import com.ralrarix.fep_mlnpm.depend.MLSDependenceFetcher
import com.ralrarix.fep_mlnpm.interceptor.ErrorViewInterceptor
import com.ralrarix.fep_mlnpm.reader.LuaProjectScriptReaderImpl

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class FepLuaMaker(lifecycleOwner: LifecycleOwner, data: InitData) : AbstractLuaMaker(lifecycleOwner) {
    val initData: InitData = data

    private val luaClient: LuaClient

    val scriptReader: ScriptReader
    val dependenceFetcher: MLSDependenceFetcher

    /**
     * dependenceFetcher is created first because the reader and the hot-reload interceptor both
     * receive this same instance.
     */
    init {
        dependenceFetcher = MLSDependenceFetcher()
        val projectFolder = initData.url
        scriptReader = LuaProjectScriptReaderImpl(projectFolder).apply {
            setDependenceFetcher(this@FepLuaMaker.dependenceFetcher)
        }
        val luaClientBuilder = LuaClient.Builder()
        luaClientBuilder.c(ErrorViewInterceptor { build() })
        luaClientBuilder.b(EngineInitCheckInterceptor())
        luaClientBuilder.f(AssetsInterceptor())
        luaClientBuilder.a(HotReloadPrinterInterceptor())
        // Hot reload re-enters this maker through execute with whatever value the interceptor
        // supplies.
        luaClientBuilder.d(HotReloadInterceptor(lifecycleOwner, { execute(it) }, dependenceFetcher))
        luaClientBuilder.l(UserdataType.ONLY_FULL)
        // g is called only after every builder setting above, and the client it returns is the one
        // w() hands out.
        luaClient = luaClientBuilder.g(lifecycleOwner)
    }

    override fun build() {
        val scriptInfo = ScriptInfo(initData)
        // Only URLs containing LuaHotReload copy the URL into field d. For any other URL, d keeps
        // whatever ScriptInfo(initData) gave it.
        if (initData.url.contains("LuaHotReload")) {
            scriptInfo.d = initData.url
        }
        scriptInfo.c(this)
        scriptReader.load(scriptInfo)
    }

    override fun e(scriptFile: ScriptBundle) {
        execute(BundleResult.Success(scriptFile))
    }

    /**
     * A null exception is still wrapped and passed to execute as an Error result.
     */
    override fun k(e: ScriptLoadException?) {
        execute(BundleResult.Error(e))
    }

    override fun w(): LuaClient {
        return luaClient
    }
}
