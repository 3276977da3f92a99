/*
 * Sets up the MK web container and its logging at app start, and starts its preloading. initialize
 * gives Toaster the app context and configures MULog through initMkLog. It then fills an MKConfigs
 * with directories, app id, image loader, user-id injection and a URL safety check before calling
 * MKConfigs.init. preloadMk subscribes the pre-downloader, queues the same subscription on
 * MKPrepareService and asks MKKit to open its URL.
 */
package com.d.mobile.gogo.webview.mk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.text.TextUtils
import com.d.mobile.gogo.tools.AppTool
import com.talvetra.mmutil.FileUtil
import com.talvetra.mmutil.StringUtils
import com.talvetra.mmutil.toast.Toaster
import com.talvetra.momo.mulog.AbsLogBusiness
import com.talvetra.momo.mulog.IMULogRequester
import com.talvetra.momo.mulog.MULog
import com.talvetra.momo.mulog.MULogConfig
import com.talvetra.momo.mulog.SimpleCommonInfoFetcher
import talvetra.com.mklibrary.core.api.RequestConfig
import talvetra.com.mklibrary.core.configs.MKConfigs
import talvetra.com.mklibrary.core.http.DefaultHttpRequesterImpl
import talvetra.com.mklibrary.core.safety.DefaultSafetyConfig
import talvetra.com.mklibrary.core.utils.MKInjectConfig
import talvetra.com.mklibrary.core.utils.MKKit
import talvetra.com.mklibrary.fep.FepPublishManager
import talvetra.com.mklibrary.fep.download.MkPreDownloader
import talvetra.com.mklibrary.service.MKPrepareService
import java.io.File

class MKSetter {

     companion object{

        /**
         * Each call subscribes a fresh MkPreDownloader instance.
         */
        fun registerPreDownloader() {
             FepPublishManager.getInstance().subscribe("open_lua_url", MkPreDownloader())
        }


         fun initialize(app: Application, appID: String) {

              Toaster.setAppContext(app)

              initMkLog(app, appID)

              // A non-empty id gets a trailing slash so it becomes a subdirectory: "abc" gives
              // "abc/mkHome" and "abc/mkImage", while an empty id gives plain "mkHome" and
              // "mkImage".
              var appId = appID
              if (StringUtils.isNotEmpty(appID)) {
                   appId += "/"
              }
              val configs = MKConfigs()
              val rootDir = FileUtil.getRootDir()
              // Falls back to the app's private files directory when FileUtil returns no root
              // directory.
              configs.setRootDir(rootDir?.absolutePath ?: app.filesDir.absolutePath)
              configs.setCacheDir(appId + "mkHome")
              configs.setDownloadDir(appId + "mkImage")
              configs.setDebugMode(false)
              // The app id is stored without the added slash.
              configs.setAppId(appID)
              configs.setLogEnabled(AppTool.isTestMode())
              configs.setImageLoader(MyImageLoader())
              configs.setInjectConfig(object : MKInjectConfig {

                   // The injected value is the current user id, read again on each call.
                   override fun getConfigValue(): String {
                        return AppTool.getUserId()
                   }
              })
              configs.setSafetyConfig(object : DefaultSafetyConfig() {
                   // A URL counts as safe exactly when AppTool does not flag it as untrusted.
                   override fun isSafeUrl(url: String?): Boolean {
                        return !AppTool.isUntrustedUrl(url)
                   }
              })
              // Runs after every setter, so the library starts with the complete config.
              MKConfigs.init(app, configs)

         }

         private fun initMkLog(application: Application, appID: String) {

              val builder = MULogConfig.Builder()
              builder.setAppName("MomoChat")
              // 设置apm logid
              builder.setApmLogId("YOUR_APM_LOG_ID")
              // 设置debug状态
              builder.setDebug(AppTool.isTestMode())

              // 公共参数的信息获取
              builder.setCommonInfoFetcher(object : SimpleCommonInfoFetcher() {
                   override fun getUserId(): String {
                        return AppTool.getUserId()
                   }
              })

              // 日志请求器
              builder.setRequester(object : IMULogRequester {

                   // Posts to the given url unless RequestConfig.logUpload has a non-empty URL, in
                   // which case its URL with params is used instead; any exception is printed and
                   // null is returned.
                   override fun request(url: String, headers: MutableMap<String, String>?, postData: ByteArray): String? {
                        var url = url
                        var responseStr: String? = null
                        try {
                             if (RequestConfig.logUpload != null && !TextUtils.isEmpty(RequestConfig.logUpload.getUrl())) {
                                  url = RequestConfig.logUpload.getUrlWithParams()
                             }
                             val httpRequester = DefaultHttpRequesterImpl()
                             responseStr = httpRequester.post(url, headers, postData)
                        } catch (e: Exception) {
                             e.printStackTrace()
                        }

                        return responseStr
                   }

                   override fun uploadFile(url: String, headerMap: Map<String, String>, file: File): Boolean {
                        var url = url
                        // Applies the same URL override as request, then uploads the single file
                        // with the given headers.
                        if (RequestConfig.logUpload != null && !TextUtils.isEmpty(RequestConfig.logUpload.getUrl())) {
                             url = RequestConfig.logUpload.getUrlWithParams()
                        }
                        val requesterImpl = DefaultHttpRequesterImpl()
                        requesterImpl.uploadFiles<Any>(url, null, arrayOf<File>(file), null, headerMap as Map<String, String>?)

                        return false
                   }
              })

              // Two business tags are registered: the fixed "momo-web" and one named by the appID
              // passed in.
              var mulogExtray = object : AbsLogBusiness() {
                   override fun getBusinessName(): String {
                        return "momo-web"
                   }
              }
              var bizExtray = object : AbsLogBusiness() {
                   @SuppressLint("WrongConstant")
                   override fun getBusinessName(): String {
                        return appID
                   }
              }
              // 添加
              builder.setBusiness(mulogExtray, bizExtray)

              var config = builder.build()

              MULog.init(application, config)

         }

         fun preloadMk(context: Activity) {
              registerPreDownloader()
              // Besides the direct subscription above, the same registration runs again as a job
              // handed to MKPrepareService.runJobs together with the Activity.
              val jobs = arrayListOf<Runnable>()
              jobs.add(Runnable { registerPreDownloader() })
              MKPrepareService.runJobs(context, jobs)
              MKKit.openMkUrl()
         }
    }


}
