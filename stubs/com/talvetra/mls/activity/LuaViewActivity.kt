// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): a screen that shows the Lua page named by the InitData in its extras.
package com.talvetra.mls.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talvetra.mls.MLSAdapterContainer
import com.talvetra.mls.MLSBundleUtils
import com.talvetra.mls.maker.AssetLuaMakerFactory

open class LuaViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = MLSBundleUtils.d(intent.extras) ?: return finish()
        AssetLuaMakerFactory().a(this, data).c { result ->
            result.fold(
                onSuccess = { setContentView(it.a()) },
                onFailure = { MLSAdapterContainer.s().b(it.message) }
            )
        }
    }
}
