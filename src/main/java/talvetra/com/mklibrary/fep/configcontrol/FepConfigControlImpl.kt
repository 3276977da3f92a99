/*
 * On each event, a new thread fetches the web config and writes its taskDispatch flag and ab
 * object into the mk_web_config preferences. The two readers only read those back, so they give
 * false and {} before any fetch has succeeded, and also when no context is set.
 */
package talvetra.com.mklibrary.fep.configcontrol

import android.content.Context
import org.json.JSONObject
import talvetra.com.mklibrary.core.api.RequestConfig
import talvetra.com.mklibrary.core.http.MKHttpHandler
import talvetra.com.mklibrary.core.utils.LogUtil
import talvetra.com.mklibrary.core.utils.MKKit
import talvetra.com.mklibrary.fep.FepPublishManager

/**
 * The page config (getWebConfig): loaded on "open_mk_url" and kept in preferences; it switches
 * the task queue ("taskDispatch") and holds the A/B page switches ("ab").
 */
object FepConfigControlImpl : FepPublishManager.Subscriber {
    private const val PREFS = "mk_web_config"

    private fun prefs() = MKKit.getContext()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun isTaskDispatchEnabled(): Boolean = prefs()?.getBoolean("taskDispatch", false) ?: false

    @JvmStatic
    fun abConfig(): JSONObject = JSONObject(prefs()?.getString("ab", null) ?: "{}")

    override fun onEvent(event: String) {
        Thread {
            // A failed request or parse is logged and writes nothing, so the values from the last
            // successful fetch stay.
            runCatching {
                // A reply without a data object counts as {}, which resets taskDispatch to false
                // and ab to {}.
                val data = MKHttpHandler.getInstance().request(RequestConfig.webConfig, null).optJSONObject("data") ?: JSONObject()
                prefs()?.edit()
                    ?.putBoolean("taskDispatch", data.optBoolean("taskDispatch"))
                    ?.putString("ab", (data.optJSONObject("ab") ?: JSONObject()).toString())
                    ?.apply()
            }.onFailure { LogUtil.e("FepConfigControl", "web config", it) }
        }.start()
    }
}
