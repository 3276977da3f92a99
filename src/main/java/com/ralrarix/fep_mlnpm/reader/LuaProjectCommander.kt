package com.ralrarix.fep_mlnpm.reader

import android.util.Log
import com.talvetra.android.module.mlnpm.CachePolicy
import com.talvetra.android.module.mlnpm.LuaProjectConfig
import com.talvetra.android.module.mlnpm.LuaProjectExceptionHandler
import com.talvetra.android.module.mlnpm.LuaProjectFinder
import com.talvetra.android.module.mlnpm.LuaProjectManager
import com.talvetra.android.module.mlnpm.ResourceRequest
import com.talvetra.android.module.mlnpm.ResourceResult
import com.talvetra.android.module.mlnpm.base.Callback
import com.talvetra.android.module.mlnpm.base.Convertor
import com.talvetra.android.module.mlnpm.base.Finder
import com.talvetra.mls.MLSEngine
import com.talvetra.mls.utils.AppContext
import com.ralrarix.fep_mlnpm.depend.DownloadManager
import com.ralrarix.fep_mlnpm.interceptor.RetryWhenEntryErrorInterceptor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.jvm.JvmStatic
import java.io.File

/**
 * description: Lua项目资源请求指挥器
 */
@ExperimentalCoroutinesApi
@InternalCoroutinesApi
object LuaProjectCommander {

    val projectManager = LuaProjectManager()

    /**
     * Built when the init block below first reads it, which happens after LuaProjectConfig has
     * been given the context.
     */
    val luaProjectFinder: LuaProjectFinder by lazy {
        LuaProjectFinder.a().run {
            // 入口文件不存在时，重新拉取一次资源
            c(RetryWhenEntryErrorInterceptor())
            // Registers the convertor that fetch and the async fetches look up under
            // String::class.java.
            b(StringConvertor(), String::class.java)
            e()
        }
    }

    /**
     * Example: n() "/data/app" and t() "abc" give "/data/app/Downloads/abc.zip". A download starts
     * only when that file is absent and e() is not null. The result always points to that path,
     * even if the file is still missing.
     */
    val downloader: (ResourceRequest) -> ResourceResult = { request ->
        val downloadPath = "${request.n()}${File.separator}Downloads${File.separator}"
        val file = File(downloadPath, "${request.t()}.zip")
        if (!file.exists()) {
            request.e()?.let {
                DownloadManager.downloadFile(it, downloadPath + File.separator + "${request.t()}.zip")
            }
        }
        ResourceResult(request).apply {
            k(file.absolutePath)
        }
    }

    val exceptionHandler = object : LuaProjectExceptionHandler {
        override fun a(resourceRequest: ResourceRequest, throwable: Throwable) {
            // The log line depends on MLSEngine.e. The stack trace is printed in every case.
            if (MLSEngine.e) {
                Log.e("LuaProjectError", "MiddleError\n bid:${resourceRequest.o()}\nmessage:${throwable.message}")
            }
            throwable.printStackTrace()
        }
    }

    private val defaultResponseCallback = object : Callback {
        override fun a(finder: Finder, response: ResourceResult) {
            if (MLSEngine.e) {
                Log.i("「***LuaProjectManager***」", response.g())
            }
        }

        override fun b(finder: Finder, throwable: Throwable) {
            exceptionHandler.a(finder.request(), throwable)
        }
    }


    init {
        LuaProjectConfig.b.run {
            b(AppContext.a)
        }
        projectManager.a(luaProjectFinder)
    }

    /**
     * Runs synchronously on the caller's thread through the finder.
     */
    @JvmStatic
    fun executeRequest(request: ResourceRequest): ResourceResult {
        return luaProjectFinder.e(request).execute()
    }

    /**
     * If the convertor returns null, no request is made and null is returned.
     */
    @JvmStatic
    fun fetch(request: String): ResourceResult? {
        return if ((request as Any) is ResourceRequest) {
            projectManager.b().e(request as ResourceRequest).execute()
        } else {
            (projectManager.b().c()[String::class.java] as Convertor<String>).convert(request)
                    ?.let { projectManager.b().e(it).execute() }
        }
    }

    /**
     * If no convertor is registered or it returns null, no request is made and the callback is
     * never called.
     */
    @JvmStatic
    fun fetchAsync(request: String, responseCallback: Callback) {
        if ((request as Any) is ResourceRequest) {
            projectManager.b().e(request as ResourceRequest).a(responseCallback)
        } else {
            (projectManager.b().c()[String::class.java] as? Convertor<String>)?.convert(request)
                    ?.let { projectManager.b().e(it).a(responseCallback) }
        }
    }

    /**
     * Works like fetchAsync, but skips the cache. By default the callback only logs results and
     * passes failures to exceptionHandler.
     */
    @JvmStatic
    fun fetchAsyncNoCache(request: String, responseCallback: Callback = defaultResponseCallback) {
        if ((request as Any) is ResourceRequest) {
            projectManager.b().e(request as ResourceRequest).a(responseCallback)
        } else {
            (projectManager.b().c()[String::class.java] as? Convertor<String>)?.convert(request)
                    ?.let {
                        // Must be set before the request is queued to take effect.
                        it.y(CachePolicy.ONLY_NET)
                        projectManager.b().e(it).a(responseCallback)
                    }
        }
    }
}
