/*
 * Opens a Lua page by script URL: start packs the URL into the intent's extras, launches the
 * activity, then publishes an "open_lua_url" event through FepPublishManager.
 */
package com.d.mobile.gogo.mln

import android.app.Activity
import android.content.Intent
import com.d.mobile.gogo.mln.fundamental.MuaActivity
import com.talvetra.mls.MLSBundleUtils
import talvetra.com.mklibrary.fep.FepPublishManager

/**
 * A Lua page opened by its script URL.
 */
class MLNActivity : MuaActivity() {

    companion object {
        @JvmStatic
        fun start(act: Activity?, url: String) {
            // A null caller returns before anything is launched or published.
            if (act == null) return
            val intent = Intent(act, MLNActivity::class.java)
            intent.putExtras(MLSBundleUtils.a(MLSBundleUtils.b(url)))
            act.startActivity(intent)
            // Published right after startActivity returns, before the new page is created.
            FepPublishManager.getInstance().publish("open_lua_url")
        }
    }
}
