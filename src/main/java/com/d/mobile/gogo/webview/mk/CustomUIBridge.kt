/*
 * Bridges JavaScript calls from an MKWebView page to native Android actions, answering the page
 * through callback ids. handleCall routes on the namespace ("ui" or "core") and the method name.
 * Most branches act through the optional MKUICallback or the context and then return true. Unknown
 * names, and the few branches that end without a return, fall through to ExtraBridge.handleCall.
 * Replies go back to the page by insertCallback, using the callback id read from params. The
 * constructor also binds a LiveEventBus observer to the context's lifecycle, so the bridge must be
 * built with a context that is a LifecycleOwner.
 */
package com.d.mobile.gogo.webview.mk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.d.mobile.gogo.R
import com.d.mobile.gogo.business.discord.home.ui.MainActivity
import com.d.mobile.gogo.tools.AppTool
import com.d.mobile.gogo.tools.media.select.SelectAndCropAvatarActivity
import com.d.mobile.gogo.tools.schema.JumpHelper
import com.talvetra.mmutil.StringUtils
import com.talvetra.mmutil.web.WebRouterConfig
import com.talvetra.mmutil.web.WebRouterUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelrotia.zhiqiu.common.base.entity.FinishEvent
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog
import com.pelrotia.zhiqiu.common.utils.ToastUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import talvetra.com.mklibrary.core.base.ui.MKWebView
import talvetra.com.mklibrary.core.jsbridge.ExtraBridge
import talvetra.com.mklibrary.core.offline.MKPackageRouter
import talvetra.com.mklibrary.core.ui.MKUICallback
import talvetra.com.mklibrary.core.ui.SetUIBtnParams
import talvetra.com.mklibrary.core.ui.SetUIParams
import talvetra.com.mklibrary.core.ui.menu.MKMenu
import talvetra.com.mklibrary.core.utils.FepABConfigLoader
import talvetra.com.mklibrary.core.utils.MKUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * The context parameter is used only for the lifecycle observer in init; the other methods get
 * their context from getContext().
 */
class CustomUIBridge(
    context: Context,
    webView: MKWebView,
    uiCallback: MKUICallback?
) : ExtraBridge(webView) {
    /**
     * Nullable, and every use checks it first, so with no callback the ui methods still report the
     * call as handled but change nothing.
     */
    private val uiCallback: MKUICallback?

    init {
        this.uiCallback = uiCallback
        val eventKey: String = "finish_create_goto_main"
        // The cast throws ClassCastException unless the context is a LifecycleOwner; the observer
        // then follows that owner's lifecycle, as with LiveData.
        LiveEventBus.get<String>(eventKey).observe(context as LifecycleOwner) { eventKey ->
            if (uiCallback != null) {
                // Any post to this key closes the page with a null result and leaves "main" as
                // MainActivity's pending jump target.
                uiCallback.closeWithResult(null)
            }
            MainActivity.setPendingJumpTarget("main")
        }
    }

    override fun handleCall(nameSpace: String?, method: String?, params: JSONObject?): Boolean {
        // The namespace and method are compared with equals and when, so a null namespace or
        // method matches no branch and goes to the parent handler.
        if("ui".equals(nameSpace)){

            when(method){
                "setUIBtn" ->{
                    val buttonParams: SetUIBtnParams = SetUIBtnParams()
                    val id: String? = MKWebView.getJSCallback(params)
                    // Without params, a "title" key or a callback id, the params only get
                    // setFlag(true); for example, {"title":"Save"} with no callback id takes this
                    // branch instead of setStyle.
                    if (params == null || !params.has("title") || TextUtils.isEmpty(id)) {
                        buttonParams.setFlag(true)
                    } else {
                        buttonParams.setStyle(params.getString("title"), id)
                    }
                    if (uiCallback != null) {
                        uiCallback.setButtons(buttonParams)
                    }
                    return true
                }

                "clearPageCover"->{
                    // 交给父类处理
                }

                "closePopup" ->{
                    uiCallback?.closePopup()
                    return true
                }

                "close" ->{
                    if (uiCallback != null) {
                        uiCallback.closeWithResult(params)
                    }
                    return true
                }

                "setUIMenu" ->{
                    // params!! makes a null params throw; a missing or empty "buttons" array still
                    // counts as handled and leaves the callback untouched.
                    val buttonsArray: JSONArray? = params!!.optJSONArray("buttons")
                    if (buttonsArray == null || buttonsArray.length() == 0) {
                        return true
                    }
                    val param = SetUIBtnParams()
                    // The title defaults to "..." and the callback id is left empty.
                    param.setStyle(params.optString("title", "..."), "")
                    for (i in 0 until buttonsArray.length()) {
                        // getJSONObject throws JSONException if an element is not an object, which
                        // aborts the whole menu before setButtons runs.
                        val jsonObject = buttonsArray.getJSONObject(i)
                        val menu = MKMenu.fromJson(jsonObject)
                        param.addMenu(menu)
                    }
                    if (uiCallback != null) {
                        uiCallback.setButtons(param)
                    }
                    return true
                }
                "setUI" ->{
                    val param = SetUIParams()
                    // "nav", "uiBtn" and "backBtn" are each read only when present, and each must
                    // then be a JSON object, because optJSONObject returns null otherwise and the
                    // chained call would throw.
                    if (params!!.has("nav")) {
                        val navJson = params.optJSONObject("nav")
                        // A missing mode becomes -1; missing colour strings become empty strings
                        // through optString.
                        param.setNavMode(navJson.optInt("mode", -1))
                        param.setNavColor(navJson.optString("color"))
                        param.setNavBackground(navJson.optString("background"))
                    }
                    if (params.has("uiBtn")) {
                        param.setUiBtnColor(params.optJSONObject("uiBtn").optString("color"))
                    }
                    if (params.has("backBtn")) {
                        param.setBackBtnColor(
                            params.optJSONObject("backBtn").optString("color")
                        )
                    }
                    if (uiCallback != null) {
                        uiCallback.setUI(param)
                    }
                    return true
                }
                "openUrl" ->{
                    if (params != null) {
                        openUrl(params)
                    }
                    return true
                }
                "goBack" ->{
                    if (uiCallback != null) {
                        uiCallback.goBack()
                    }
                    return true
                }

                "openGoto"->{
                    val param = params!!.optString("param")
                    TextUtils.isEmpty(param)
                    return true
                }

                "openWebDialog" ->{
                    if (params != null) {
                        openWebDialog(params)
                    }
                    return true
                }

                "showConfirm" ->{
                    if (params != null) {
                        showConfirm(params)
                    }
                    return true
                }

                "showNavBar" ->{
                    if (uiCallback != null) {
                        uiCallback.setNavBarVisible(true)
                    }
                    return true
                }

                "hideNavBar" ->{
                    if (uiCallback != null) {
                        uiCallback.setNavBarVisible(false)
                    }
                    return true
                }

                "checkMK" ->{
                    try {
                        // A null params throws inside the try and is only logged; a non-empty
                        // callback id gets {"type":1}, and an empty id gets no reply.
                        val callback = MKUtils.getJSCallback(params!!)
                        if (!TextUtils.isEmpty(callback)) {
                            val data = JSONObject()
                            data.put("type", 1)
                            insertCallback(callback, data.toString())
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e("CustomUIBridge",  "LogTag.MK.Bridge " + e.message, e)
                    }
                    return true
                }

                "setTitle" ->{
                    if (uiCallback != null) {
                        // getString throws JSONException when "title" is missing, and nothing here
                        // catches it.
                        uiCallback.setPageTitle(params!!.getString("title"))
                    }
                    return true
                }

            }
        }

        if("core".equals(nameSpace)){

            when(method){
                "getUserInfo"->{
                    if (params != null) {
                        sendUserInfo(params)
                    }
                    return true
                }

                "reportResult"->{
                    val result = params!!.optString("result")
                    if ("1" == result) {
                        //举报成功通知观察者
                        LiveEventBus.get<String>("feed_report").post("feed_report")
                    }

                    // Any result, not only "1", closes the page with the whole params object; this
                    // branch has no return, so the call then also goes to ExtraBridge.handleCall.
                    if (uiCallback != null) {
                        uiCallback.closeWithResult(params)
                    }
                }

                "showMsg" ->{
                    try {
                        // The safe call and the catch keep a null params or a toast failure from
                        // escaping, and blank messages show nothing; like reportResult, this
                        // branch then falls through to the parent handler.
                        val msg = params?.optString("message")
                        if (StringUtils.isNotBlank(msg)) {
                            ToastUtils.show(msg)
                        }
                    } catch (throwable: Throwable) {
                        Log.e("CustomUIBridge",  "mk bridge> " + throwable.message, throwable)
                    }
                }

                "directGoto"->{
                    val uri = params!!.optString("param")
                    // "main" sets MainActivity's pending target and posts a FinishEvent keyed by
                    // its simple class name; any other string, including an empty one, goes to
                    // JumpHelper along with the optional "message" object.
                    if ("main" == uri) {
                        MainActivity.setPendingJumpTarget("main")
                        LiveEventBus.get(FinishEvent::class.java.simpleName, FinishEvent::class.java).post(FinishEvent())
                        return true
                    }
                    JumpHelper.getInstance().dispatchAction(uri, params.optJSONObject("message"), null)
                    return true
                }

                "imagePickAndUpload"->{
                    // Nothing happens without a callback id, since the picked URL would have
                    // nowhere to go.
                    val callback: String? = MKUtils.getJSCallback(params!!)
                    if (!TextUtils.isEmpty(callback)) {
                        // This cast requires the context to be an Activity; on success the chosen
                        // URL is sent back as {"url": url}.
                        SelectAndCropAvatarActivity.selectAvatarWithBackground(
                            getContext() as Activity, 3, {

                            }, { url ->
                                val data = JSONObject()
                                data.put("url", url)
                                insertCallback(callback, data.toString())
                            })

                    }
                    return true
                }
            }
        }
        // Reached for other namespaces, unknown methods, clearPageCover, and the reportResult and
        // showMsg branches.
        return super.handleCall(nameSpace, method, params)
    }

    private fun sendUserInfo(params: JSONObject) {
        // Replies through webView.insertCallback, using the callback id from params and the
        // session JSON built by AppTool.buildSessionJson.
        val callback = MKUtils.getJSCallback(params)
        webView.insertCallback(callback, AppTool.buildSessionJson())
    }

    fun openUrl(params: JSONObject?) {
        // A missing context or a null params means nothing is opened.
        val context = getContext() ?: return
        if (params == null) {
            return
        }
        // optInt gives 0 for a missing "target", so by default the URL loads in the current page;
        // target 2, for example, sends an ACTION_VIEW intent instead.
        val target = params.optInt("target")
        var url = params.optString("url")
        val ab = params.optString("ab")
        val jsonArray = params.optJSONArray("prefetch")
        // "params" may be any JSON value; it is forwarded as its string form, or as null when
        // absent.
        val data = params.opt("params")//往下个mk传值
        var prefetch: String? = null
        if (jsonArray != null) {
            prefetch = jsonArray.toString()
        }
        // With an "ab" key, the URL is swapped for FepABConfigLoader's choice, and a null result
        // becomes an empty URL.
        if (StringUtils.isNotEmpty(ab)) {
            url = FepABConfigLoader.getABUrl(url, ab)
            if (url == null) {
                url = ""
            }
        }
        when (target) {//0: 当前h5打开/1: 新页面打开/其他: 外部浏览器打开
            0 -> {
                // A missing "prefetch" array passes null to setPrefetch.
                webView.loadUrl(url)
                webView.setPrefetch(prefetch)
            }

            // URLs that MKPackageRouter recognises open in MKWebActivity and tell the callback a
            // new page opened; any other URL goes through WebRouterUtils with only its address
            // set.
            1 -> if (MKPackageRouter.isContainerUrl(url)) {
                val navBar = params.optInt("navBar", 1)

                MKWebActivity.start(context, url, prefetch, data?.toString() ?: null)
                if (uiCallback != null) {
                    uiCallback.onNewPageOpened()
                }
            } else {
                val builder = WebRouterConfig.Builder()
                builder.setUrl(url)
                WebRouterUtils.startOpenWebPage(context, builder.build())
            }

            else -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * A dialog with the page's title and message; the page's callback hears which button was
     * pressed ({"button": 1} for the positive one, 0 for the other).
     */
    private fun showConfirm(params: JSONObject) {
        val context = getContext() ?: return
        val callback = MKUtils.getJSCallback(params)
        val builder = CommonAlertDialog.Builder(context)
        builder.setTitle(params.optString("title"))
        builder.setContent(params.optString("message"))
        // Button labels fall back to the app's confirm and cancel strings when "btn1" or "btn2" is
        // absent.
        builder.setPositiveText(params.optString("btn1", context.getString(R.string.text_confirm)))
        builder.setNegativeText(params.optString("btn2", context.getString(R.string.text_cancel)))
        builder.setPositiveCallback { _, _ -> insertCallback(callback, JSONObject().put("button", 1).toString()) }
        builder.setNegativeCallback { _, _ -> insertCallback(callback, JSONObject().put("button", 0).toString()) }
        val dialog = builder.create()
        dialog.show()
        // The shown dialog is also handed to the GrowingIO VdsAgent.
        VdsAgent.showDialog(dialog)
    }

    private fun openWebDialog(params: JSONObject) {
    }
}
