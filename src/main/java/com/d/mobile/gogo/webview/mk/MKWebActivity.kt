/*
 * Hosts an MKWebView and loads a URL passed in the launch intent. onCreate finds the view and
 * reads the URL, then init builds a CustomWebViewHelper bound to this activity and view, gives it
 * a load listener and bridges, and starts loading. Afterwards the pause, resume and destroy
 * callbacks, activity results and permission results are all forwarded to the helper, so they
 * assume init has already run. The companion helpers build the launch intent, let MWCFactory
 * prepare it, then launch it.
 */
package com.d.mobile.gogo.webview.mk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.d.mobile.gogo.R
import com.growingio.android.sdk.autoburry.VdsAgent
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity
import com.pelrotia.zhiqiu.common.utils.GlobalConfig
import talvetra.com.mklibrary.core.base.ui.MKWebView
import talvetra.com.mklibrary.core.jsbridge.ExtraBridge
import talvetra.com.mklibrary.core.jsbridge.ExtraBridgeHolder
import talvetra.com.mklibrary.mwc.MWCFactory

class MKWebActivity : BaseActivity() {
    private var startUrl = ""
    private lateinit var mkWebView: MKWebView
    private lateinit var webViewHelper: CustomWebViewHelper
    /**
     * Wraps the extra bridges in an ExtraBridgeHolder on the helper; CustomUIBridge takes
     * webViewHelper, so this must run after init assigns it, or the lateinit access throws.
     */
    fun installBridges(webview: MKWebView) {
        val bridges = arrayOf<ExtraBridge>(
            CustomUIBridge(this, webview, webViewHelper)
        )

        webViewHelper.setExtraBridgeHolder(ExtraBridgeHolder(webview, bridges))
    }

    /**
     * Order matters here: the helper is created and bound before anything uses it, and the URL is
     * loaded only after the load listener and all bridges are set.
     */
    fun init() {
        webViewHelper = CustomWebViewHelper()
        webViewHelper.bindActivity(this, mkWebView)
        // 停止webview调试功能
        webViewHelper.setWebViewConfigurer { webView -> webView.setDebuggable(false) }
        // 设置透明背景
        mkWebView.setBackgroundColor(Color.TRANSPARENT)
        // 配置自己的WebLoadListener
        mkWebView.setMKWebLoadListener(CustomWebLoadListener(webViewHelper))
        installBridges(mkWebView)
        // 添加高优先级bridge
        webViewHelper.setHighPriorityBridge(
            MyHighPriorityBridge(mkWebView)
        )
        mkWebView.loadUrl(startUrl)

        //关闭调试
        mkWebView.setDebuggable(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.mkwebview
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before init, which reads mkWebView.
        mkWebView = findViewById<View>(R.id.mk_webview) as MKWebView
        val bundle = intent
        if (bundle != null) {
            // A missing extra leaves startUrl at its empty default.
            startUrl = bundle.getStringExtra(PARAM_START_URL) ?: startUrl
        }

        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        webViewHelper.onPageDestroy()
    }

    override fun onPause() {
        super.onPause()
        webViewHelper.onPagePause()
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 100 with at least one result shows a toast, judged by the first grant
        // result alone; every result, whatever its code, still goes to the helper and then to
        // super.
        if (100 == requestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val t = Toast.makeText(this@MKWebActivity, "授权成功", Toast.LENGTH_SHORT)
                t.show()
                VdsAgent.showToast(t)
            } else {
                val t = Toast.makeText(this@MKWebActivity, "授权失败", Toast.LENGTH_SHORT)
                t.show()
                VdsAgent.showToast(t)
            }
        }
        webViewHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        webViewHelper.onPageResume()
    }

    companion object {
        /**
         * 启动Web页面
         *
         * @param act
         * @param url
         */
        @JvmStatic
        fun start(current: Context?, url: String?, preFetch: String?, paramsForUrl: String?) {
            // With no current activity the page opens from the app context (in a new task).
            val act = current ?: GlobalConfig.getAppContext()
            val intent = Intent(act, MKWebActivity::class.java)
            intent.putExtra("param_start_url", url)
            intent.putExtra("PARAM_PRE_FETCHE", preFetch)

            intent.putExtra("PARAMS_FOR_URL", paramsForUrl)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (act !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            MWCFactory.prepareIntent(intent, url)
            act.startActivity(intent)
        }

        /**
         * Builds the same intent as start but launches it for a result with requestCode; the final
         * cast requires act to be an Activity, or it throws ClassCastException.
         */
        @JvmStatic
        fun startForResult(act: Context, url: String?, params: String?, params2: String?, requestCode: Int) {
            val intent = Intent(act, MKWebActivity::class.java)
            intent.putExtra("param_start_url", url)
            intent.putExtra("PARAM_PRE_FETCHE", params)

            intent.putExtra("PARAMS_FOR_URL", params2)
            if (act !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            MWCFactory.prepareIntent(intent, url)
            ActivityCompat.startActivityForResult(act as Activity, intent, requestCode, null)
        }

        /**
         * Extra key for the start URL; start and startForResult write the same literal, and
         * onCreate reads it back through this constant.
         */
        const val PARAM_START_URL = "param_start_url"
    }
}
