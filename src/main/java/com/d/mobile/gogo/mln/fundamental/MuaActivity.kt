/*
 * Activity that renders a Lua page. It reads InitData from the intent extras and, if present,
 * launches a coroutine in lifecycleScope. That coroutine chooses a maker factory by URL and runs
 * it with this activity and the data. On success it sets the returned view as content and styles
 * the status bar. On failure it passes the error message to MLSAdapterContainer.s().b. getUrl
 * exposes the same URL through the stack callback interface.
 */
package com.d.mobile.gogo.mln.fundamental

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.d.mobile.gogo.R
import com.example.android.utils.isAssetUrl
import com.talvetra.mls.InitData
import com.talvetra.mls.MLSAdapterContainer
import com.talvetra.mls.MLSBundleUtils
import com.talvetra.mls.lite.data.ScriptResult
import com.talvetra.mls.maker.AssetLuaMakerFactory
import com.talvetra.mls.maker.LuaMakerFactory
import com.ralrarix.fep_mlnpm.maker.FepLuaMakerFactory
import com.pelrotia.zhiqiu.common.utils.ImmersionBarUtils
import kotlinx.coroutines.launch

open class MuaActivity : BaseActivity(), LuaActivityStackAdapter.ILuaActivityStackCallback {

    /**
     * A getter with no backing field, so every access reads the intent extras again.
     */
    protected open val initData: InitData? get() = MLSBundleUtils.d(intent.extras)

    override fun getUrl(): String? = initData?.url

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the extras yield no InitData, nothing is rendered and the activity stays empty.
        initData?.let { initData ->
            lifecycleScope.launch {
                renderScript(initData)
            }
        }
    }

    private suspend fun renderScript(initData: InitData) {
        // Success and failure both arrive as a single Result passed to the callback given to c.
        createMakerFactory(initData.url)
            .a(this, initData)
            .c { result: Result<ScriptResult> ->
                result.fold(
                    onSuccess = {
                        setContentView(it.a())
                        ImmersionBarUtils.setStatusBarStyle(this, true, R.color.transparent,false,true)
                    },
                    onFailure = { MLSAdapterContainer.s().b(it.message) }
                )
            }
    }

    /**
     * Asset URLs use AssetLuaMakerFactory, and every other URL uses FepLuaMakerFactory.
     */
    private fun createMakerFactory(url: String): LuaMakerFactory {
        return if (url.isAssetUrl) AssetLuaMakerFactory() else FepLuaMakerFactory()
    }
}
