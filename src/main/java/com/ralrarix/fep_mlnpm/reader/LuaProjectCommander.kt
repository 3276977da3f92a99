/*
 * Single entry point for fetching Lua project resources. On first use, init sets the app context
 * and gives projectManager the lazily built luaProjectFinder, which retries when an entry file is
 * missing and converts String requests. fetch runs a converted request synchronously. fetchAsync
 * and fetchAsyncNoCache enqueue it with a callback, and the latter forces network-only loading.
 * executeRequest runs a ResourceRequest on luaProjectFinder directly.
 */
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

    /**
     * Its finder is set in init, so every fetch method ends up on luaProjectFinder.
     */
    val projectManager = LuaProjectManager()

    val luaProjectFinder: LuaProjectFinder by lazy {
        LuaProjectFinder.defaultBuilder().run {
            // 入口文件不存在时，重新拉取一次资源
            addErrorCatchInterceptor(RetryWhenEntryErrorInterceptor())
            // Registered under String::class.java, the key the fetch methods look up in
            // convertors.
            addConvertor(StringConvertor(), String::class.java)
            build()
        }
    }

    /**
     * Example: homeDirectory "/data/app" and identity "abc" give "/data/app/Downloads/abc.zip". A
     * download starts only when that file is absent and downloadLink is not null. The result always points to that path,
     * even if the file is still missing.
     */
    val downloader: (ResourceRequest) -> ResourceResult = { request ->
        val downloadPath = "${request.homeDirectory}${File.separator}Downloads${File.separator}"
        val file = File(downloadPath, "${request.identity}.zip")
        if (!file.exists()) {
            request.downloadLink?.let {
                DownloadManager.downloadFile(it, downloadPath + File.separator + "${request.identity}.zip")
            }
        }
        ResourceResult(request).apply {
            withPendingFile(file.absolutePath)
        }
    }

    /**
     * The identity and message are logged only when MLSEngine.e is set, but the stack trace is
     * printed every time.
     */
    val exceptionHandler = object : LuaProjectExceptionHandler {
        override fun onException(resourceRequest: ResourceRequest, throwable: Throwable) {
            if (MLSEngine.e) {
                Log.e("LuaProjectError", "MiddleError\n bid:${resourceRequest.identity}\nmessage:${throwable.message}")
            }
            throwable.printStackTrace()
        }
    }

    /**
     * This is fetchAsyncNoCache's default. On success it logs the file path only when MLSEngine.e
     * is set, and on failure it passes the finder's request and the error to exceptionHandler.
     */
    private val defaultResponseCallback = object : Callback {
        override fun onSuccess(finder: Finder, response: ResourceResult) {
            if (MLSEngine.e) {
                Log.i("「***LuaProjectManager***」", response.filePath)
            }
        }

        override fun onFailure(finder: Finder, throwable: Throwable) {
            exceptionHandler.onException(finder.request(), throwable)
        }
    }


    init {
        // The app context is assigned before the finder is referenced. The reference on the next
        // line is what triggers the lazy build of luaProjectFinder.
        LuaProjectConfig.appContext = AppContext.getContext()
        projectManager.setFinder(luaProjectFinder)
    }

    @JvmStatic
    fun executeRequest(request: ResourceRequest): ResourceResult {
        // This skips projectManager, but after init it uses the same finder that the fetch methods
        // use.
        return luaProjectFinder.newFinder(request).execute()
    }

    /**
     * The string goes through the registered String convertor and then runs synchronously. If
     * conversion gives null, fetch returns null without running anything.
     */
    @JvmStatic
    fun fetch(request: String): ResourceResult? {
        return if ((request as Any) is ResourceRequest) {
            projectManager.getFinder().newFinder(request as ResourceRequest).execute()
        } else {
            (projectManager.getFinder().convertors[String::class.java] as Convertor<String>).convert(request)
                    ?.let { projectManager.getFinder().newFinder(it).execute() }
        }
    }

    /**
     * If no String convertor is registered, or conversion gives null, nothing is enqueued and
     * responseCallback is never called.
     */
    @JvmStatic
    fun fetchAsync(request: String, responseCallback: Callback) {
        if ((request as Any) is ResourceRequest) {
            projectManager.getFinder().newFinder(request as ResourceRequest).enqueue(responseCallback)
        } else {
            (projectManager.getFinder().convertors[String::class.java] as? Convertor<String>)?.convert(request)
                    ?.let { projectManager.getFinder().newFinder(it).enqueue(responseCallback) }
        }
    }

    @JvmStatic
    fun fetchAsyncNoCache(request: String, responseCallback: Callback = defaultResponseCallback) {
        if ((request as Any) is ResourceRequest) {
            projectManager.getFinder().newFinder(request as ResourceRequest).enqueue(responseCallback)
        } else {
            (projectManager.getFinder().convertors[String::class.java] as? Convertor<String>)?.convert(request)
                    ?.let {
                        // ONLY_NET is set on the converted request before it is enqueued, so this
                        // path skips the cache. The retry interceptor applies the same setting
                        // when an entry file is missing.
                        it.cachePolicy = CachePolicy.ONLY_NET
                        projectManager.getFinder().newFinder(it).enqueue(responseCallback)
                    }
        }
    }
}
