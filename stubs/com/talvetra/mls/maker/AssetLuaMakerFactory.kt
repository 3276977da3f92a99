// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): makes makers for scripts in the app's assets or local files.
package com.talvetra.mls.maker

import androidx.lifecycle.LifecycleOwner
import com.talvetra.mls.InitData
import com.talvetra.mls.adapter.impl.DefaultScriptReaderImpl
import com.talvetra.mls.lite.LuaClient
import com.talvetra.mls.lite.interceptor.AssetsInterceptor
import com.talvetra.mls.lite.interceptor.EngineInitCheckInterceptor
import com.talvetra.mls.utils.loader.ScriptInfo

class AssetLuaMakerFactory : LuaMakerFactory {
    override fun a(lifecycleOwner: LifecycleOwner, data: InitData): AbstractLuaMaker = AssetLuaMaker(lifecycleOwner, data)

    class AssetLuaMaker(lifecycleOwner: LifecycleOwner, private val data: InitData) : AbstractLuaMaker(lifecycleOwner) {
        private val client = LuaClient.Builder().b(EngineInitCheckInterceptor()).f(AssetsInterceptor()).g(lifecycleOwner)

        override fun build() {
            DefaultScriptReaderImpl(data.url).load(ScriptInfo(data).c(this))
        }

        override fun w(): LuaClient = client
    }
}
