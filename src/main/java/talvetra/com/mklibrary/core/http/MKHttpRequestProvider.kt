/*
 * Builds user-agent strings and the parameter and header maps for three config requests.
 * buildUserAgent computes both the plain and the web user agent once under a class lock and caches
 * them in volatile fields, so later calls get the cached plain value. getWebUserAgent triggers
 * that build lazily when an app id is known. Each create method puts the plain value in an Uagent
 * header next to location, channel, version and user id parameters.
 */
package talvetra.com.mklibrary.core.http

import com.talvetra.mmutil.NetUtils
import com.talvetra.mmutil.StringUtils
import com.talvetra.mmutil.app.AppContext

import talvetra.com.mklibrary.core.api.MkRequest
import talvetra.com.mklibrary.core.utils.MKDeviceUtils
import talvetra.com.mklibrary.core.utils.MKKit
import talvetra.com.mklibrary.core.utils.MKScreenUtil

import java.util.HashMap

import kotlin.jvm.JvmStatic

object MKHttpRequestProvider {
    @Volatile
    private var webUserAgent: String? = null

    @Volatile
    private var userAgent: String? = null
    /**
     * This is read when the object is first touched, so the application context must already be
     * available; it holds the version code, not the version name.
     */
    private var appVersion: String = MKDeviceUtils.getVersionCode(AppContext.requireContext()).toString()

    fun getWebUserAgent(): String? {
        val appName = MKKit.getAppId()
        // With no app id the build is skipped, and null comes back until some other caller runs
        // buildUserAgent.
        if (webUserAgent == null && appName != null)
            buildUserAgent(appName)

        return webUserAgent
    }


    @JvmStatic
    fun buildUserAgent(appName: String?): String {
        synchronized(MKHttpRequestProvider::class.java) {
            // Once the value is built, it is returned whatever appName is passed, so the first
            // caller's name is the one embedded.
            if (StringUtils.isNotEmpty(userAgent)) return userAgent!!

            val momoVersionName = MKDeviceUtils.getVersionName(AppContext.requireContext())
            val osRelease = MKDeviceUtils.getOsRelease()
            val deviceName = MKDeviceUtils.getModel()
            val cpuabi = MKDeviceUtils.getCpuAbi()
            val appId = AppContext.appId
            val gapps = if (MKDeviceUtils.hasGooglePlayServices()) 1 else 0

            // With Play services present, appName A, version name 1.0, version code 10, model M
            // and release 11 give the shape "A/1.0 Android/10 (M; Android 11; Gapps 1; <appId>; 0;
            // <abi>)".
            userAgent = StringBuilder().apply {
                //主信息
                append(appName)
                append('/')
                append(momoVersionName)
                append(' ')

                append("Android/")
                //版本号
                append(appVersion)
                append(" (")

                append(deviceName)
                append("; ")

                //系统版本
                append("Android ")
                append(osRelease)

                append("; ")
                append("Gapps ")
                append(gapps)

                append("; ")
                //applicationId
                append(appId)

                append("; 0")

                append("; ")
                //cpu abi
                append(cpuabi)
                append(")")
            }.toString()

            // This is built in the same lock as userAgent, so both caches fill together; the
            // network type and status bar height are captured as they are at this moment and are
            // not refreshed later.
            webUserAgent = StringBuilder().apply {
                //主信息
                append("momoKit/1.0.0")
                append(" ")
                append("momoWebView/")
                append(momoVersionName)
                append(" android/")
                //版本号
                append(appVersion)
                append('(')
                append(deviceName)
                append(';')
                append("android ")
                append(osRelease)
                append(';')
                append(appId)
                append(';')
                append(cpuabi).append(";1;netType/").append(NetUtils.getNetType()).append(";appId/").append(appName
                        ?: "").append(";statusBar/").append(MKScreenUtil.getStatusBarHeight(AppContext.requireContext()))
                append(')')
            }.toString()

            return userAgent!!
        }
    }

    /**
     * All three create methods send the same parameters and header and differ only in endpoint
     * path; a null appName becomes an empty extChannel.
     */
    fun createCheckUpdateRequest(appName: String?, lat: String, lng: String): MkRequest {
        val params = HashMap<String, String>().apply {
            put("lat", lat)
            put("lng", lng)
            put("extChannel", appName ?: "")
            put("clientVersion", appVersion)
            put("uid", MKKit.getUserId())
        }

        val headers = HashMap<String, String>().apply {
            put("Uagent", buildUserAgent(appName))
        }
        return MkRequest("https://api.sample-host.example/v4/config/ext/checkUpdate", params, headers)
    }

    fun createUpdateListRequest(appName: String?, lat: String, lng: String): MkRequest {
        val params = HashMap<String, String>().apply {
            put("lat", lat)
            put("lng", lng)
            put("extChannel", appName ?: "")
            put("clientVersion", appVersion)
            put("uid", MKKit.getUserId())
        }

        val headers = HashMap<String, String>().apply {
            put("Uagent", buildUserAgent(appName))
        }
        return MkRequest("https://api.sample-host.example/v4/config/ext/getUpdatelist", params, headers)
    }

    fun createWebConfigRequest(appName: String?, lat: String, lng: String): MkRequest {
        val params = HashMap<String, String>().apply {
            put("lat", lat)
            put("lng", lng)
            put("extChannel", appName ?: "")
            put("clientVersion", appVersion)
            put("uid", MKKit.getUserId())
        }
        val headers = HashMap<String, String>().apply {
            put("Uagent", buildUserAgent(appName))
        }
        return MkRequest("https://api.sample-host.example/v4/config/ext/getWebConfig", params, headers)
    }

}
