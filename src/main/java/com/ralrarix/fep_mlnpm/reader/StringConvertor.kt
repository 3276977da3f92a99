/*
 * Turns a page URL into a ResourceRequest for a Lua project package and supplies two inspectors
 * that fill in its version and source. convert parses the bid, a version, the entry file and the
 * storage directory, and attaches a package check. With &broken=true it also runs the request at
 * once to verify what is already installed. The request inspector looks for a bundled asset
 * package that matches the bid and the device's bitness. The response inspector asks the server
 * for the newest version and zip link. Both inspectors depend on runtimeBits, otherBits and
 * libDir, which are chosen by FepRuntime.is64Bit.
 */
package com.ralrarix.fep_mlnpm.reader

import android.text.TextUtils
import com.talvetra.android.module.mlnpm.ResourceRequest
import com.talvetra.android.module.mlnpm.base.Convertor
import com.talvetra.android.module.mlnpm.base.Inspector
import com.talvetra.android.module.mlnpm.found
import com.talvetra.android.module.mlnpm.ifNotReady
import com.talvetra.android.module.mlnpm.util.nullToEmpty
import com.talvetra.mls.global.LuaViewConfig
import com.talvetra.mls.utils.AppContext
import com.ralrarix.fep_mlnpm.FepManager
import com.ralrarix.fep_mlnpm.util.AppVersion
import com.ralrarix.fep_mlnpm.util.FepRuntime
import com.ralrarix.fep_mlnpm.util.NetUtils
import com.ralrarix.fep_mlnpm.util.Verify
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import java.io.File

/**
 * Returns the word characters after the first "bid=", so "x?bid=123&a=1" gives "123"; a null URL
 * or no match gives null.
 */
fun extractBid(url: String?): String? {
    return Regex("bid=(\\w+)").find(url ?: return null)?.groupValues?.getOrNull(1)
}

@InternalCoroutinesApi
class StringConvertor : Convertor<String> {

    // 检查服务端lua project 是不是存在最新
    private val upgradeInspector = object : Inspector<String> {
        // Any mismatch below throws through error() and aborts the inspection; checkNotNull throws
        // first when no extChannel is configured.
        override fun inspect(request: ResourceRequest): ResourceRequest = runBlocking {
            checkNotNull(FepManager.config?.extChannel)
            val builder = FormBody.Builder()
            builder.add("bid", request.identity)
            builder.add(
                "extChannel",
                FepManager.config?.extChannel.nullToEmpty()
            )
            builder.add("uid", FepManager.config?.uid.nullToEmpty())
            builder.add("clientVersion", AppVersion.getVersionName(AppContext.getContext()))
            builder.add("referer", request.originalRequest.toString())
            builder.add("version", request.subVersion.nullToEmpty())
            builder.add("net", if (NetUtils.isWifi()) "1" else "0")
            builder.add("multi", if (FepRuntime.is64Bit()) "android-64" else "android-32")
            val body = builder.build()
            val requestMM = Request.Builder()
                .url(FepRuntime.localUrl("https://api.vendor.example/v4/config/ext/checkUpdate")).post(body).build()
            val call = FepManager.config?.client?.newCall(requestMM)
            val result = call?.execute()?.body()?.string()
            val jsonObject = JSONObject(result.nullToEmpty()).optJSONObject("data")
            val version = jsonObject?.optString("newest_version")
            // Rejects a reply that describes a different project than the one requested.
            val bidVerify = request.identity == jsonObject?.optString("bid")
            if (!bidVerify) {
                error("检查更新的版本${jsonObject?.optString("bid")}和请求更新的版本${request.identity}不匹配")
            }
            jsonObject?.let {
                val zipUrl = it.optString("zip_url")
                // A zip built for the other word size cannot run here, so "android-32" on a 64-bit
                // device is an error.
                if (zipUrl?.contains("android-${otherBits}") == true) {
                    error("下发版本${zipUrl}与本地不匹配x${runtimeBits}")
                }
            }
            // optString gives "" for a missing key, so "0" is used only when there is no data
            // object at all.
            request.withSubVersion(version ?: "0")
            request.withDownloadLink(jsonObject?.optString("zip_url"))
            // fix major version when it is null or empty
            if (request.majorVersion.isNullOrEmpty()) {
                // Only the first character becomes the major version: "31234" gives "3", and an
                // empty version gives "0".
                request.withMajorVersion((version?.firstOrNull())?.toString() ?: "0")
            }
            return@runBlocking request
        }
    }

    // 检查asset包里有没有内置版本
    private val localInspector = object : Inspector<String> {
        override fun inspect(request: ResourceRequest): ResourceRequest {
            // 目录为空时再尝试带分隔符的路径
            val list =
                AppContext.getContext().assets.list(libDir)?.takeIf { it.isNotEmpty() } ?: AppContext.getContext().assets.list(libDir + File.separator) ?: return request
            // Requires the captured leading digits to equal the bid, so "12-..." does not match
            // bid "1234" even though the name contains it.
            val name = list.find {
                it.contains(request.identity) && Regex(pattern = "(\\d+)-([\\d.]+)\\D*-android-(\\d+)")
                    .find(it)?.groupValues?.getOrNull(1) == request.identity
            } ?: return request
            val matcher = Regex(pattern = "(\\d+)-([\\d.]+)\\D*-android-(\\d+)").find(name)
                ?: return request
            // Group 3 is the bitness, so "1234-2.3.15-android-64.zip" is used only on a 64-bit
            // runtime.
            if (matcher.groupValues.size == 4 && matcher.groupValues[3] == runtimeBits
                && request.identity == matcher.groupValues[1]) {
                // Takes just the first character of the version, so "12.0.0" yields "1".
                val major = matcher.groupValues[2][0].toString()
                val info = matcher.groupValues[2].split(".")
                // Only three-part versions are accepted; anything else leaves the request
                // unchanged.
                if (info.size == 3) {
                    // Each part is zero-padded to four digits, leading zeros are dropped and a
                    // spec flag is appended: "2.3.15" becomes "000200030015", then "200030015",
                    // then "2000300150".
                    val sub = info.joinToString(
                        "",
                        transform = { String.format( "%4s", it ).replace(" ", "0") }
                    ).replaceFirst(Regex("^0*"), "") + (if (name.contains("-spec-")) "1" else "0")
                    // Works on a copy so that the incoming request stays as it was when no asset
                    // matches.
                    return request.copy().apply {
                        withMajorVersion(major)
                        withSubVersion(sub)
                        withAssetLink(libDir + File.separator + name)
                    }
                }
            }
            return request
        }
    }

    companion object {
        /**
         * Asset folder for the current ABI; it also forms the prefix of the asset link.
         */
        val libDir: String
            get() = if (FepRuntime.is64Bit()) {
                "luaview/lua_64"
            } else {
                "luaview/lua_32"
            }
    }

    val runtimeBits = if (FepRuntime.is64Bit()) "64" else "32"
    val otherBits = if (FepRuntime.is64Bit()) "32" else "64"

    override fun getResponseInspector(): Inspector<String> {
        return upgradeInspector
    }

    override fun getRequestInspector(): Inspector<String> {
        return localInspector
    }
    /**
     * Fep - mlnpm 离线化升级
     * 传入URL
     * 如果url中含有指定参数&broken=true则验证包是不是没有正常落地
     * @param request String
     * @return ResourceRequest?
     */
    override fun convert(request: String): ResourceRequest? {
        if (TextUtils.isEmpty(request)) return null
        val uniqueIdentity = extractBid(request) ?: return null
        // The digits after "v-/" are passed on as the major version, not the sub version.
        val subVersion = Regex(pattern = "v-/(\\d+)").find(request)?.groupValues?.getOrNull(1)
        val request = ResourceRequest(uniqueIdentity, request,
            LuaProjectCommander.downloader,
            LuaProjectCommander.exceptionHandler,
            LuaViewConfig.b().e().absolutePath + File.separator + if (request.contains("test-")) "LuaProject-test" else "LuaProject"
        )
        request.withMajorVersion( subVersion )
        // Takes the last path segment before any '?', so ".../p/index.lua?bid=1" gives
        // "index.lua"; the default applies only when nothing matches.
        val lua = Regex("[^/^?]+(?!.*/)").find(request.originalRequest.toString())?.groupValues?.get(0) ?: "index.lua"
        request.withEntryFile( lua )
        // Once a result has a file path, it is verified against the bid.
        request.withResultCallback { r -> if (r.filePath.isNotEmpty()) {
            Verify.verifyPackage(r.identity, File(r.filePath))
        } }
        // &broken=true时再次检查LuaProject是否破损
        if ( request.originalRequest.toString().contains("&broken=true") ) {
            // Runs the request now instead of leaving it to the caller, so the installed copy can
            // be checked.
            val result = LuaProjectCommander.executeRequest(request)
            result.found {
                // Any exception from verification counts as broken, and clearing the result's path
                // discards that copy.
                if( kotlin.runCatching {
                    Verify.verifyPackage(request.identity, File(filePath))
                }.isFailure ) {
                    clearFilePath()
                }
            }
            result.ifNotReady {
                // When nothing is ready locally, the caller's later run is forced to fetch a fresh
                // package.
                request.isForceRefresh = true
            }
        }
        return request
    }
}
