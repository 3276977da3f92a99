/*
 * Serves a resource package bundled in the app's assets, or else passes the request on to the rest
 * of the interceptor chain. An inspector, found by the class of the original request, yields a
 * ResourceRequest with an asset link and version. The asset is unzipped to its full path when it
 * is missing or on a forced refresh, and the local copy is returned under the ASSET_OR_NET policy.
 * A failure while doing this goes to handleException, and the request then continues down the
 * chain.
 */
package com.talvetra.android.module.mlnpm.interceptor

import android.text.TextUtils
import com.talvetra.android.module.mlnpm.CachePolicy
import com.talvetra.android.module.mlnpm.CombineType
import com.talvetra.android.module.mlnpm.LuaProjectConfig
import com.talvetra.android.module.mlnpm.ResourceRequest
import com.talvetra.android.module.mlnpm.ResourceResult
import com.talvetra.android.module.mlnpm.combineFilePath
import com.talvetra.android.module.mlnpm.handleException
import com.talvetra.android.module.mlnpm.base.Convertor
import com.talvetra.android.module.mlnpm.base.Interceptor
import com.talvetra.android.module.mlnpm.util.FileUtil
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AssetFinder : Interceptor {
    override fun intercept(chain: Interceptor.Chain): ResourceResult {
        var request = chain.request()
        var filePath: String? = ""
        var resourceRequest: ResourceRequest? = null
        // A forced refresh under ONLY_NET never uses the bundled asset.
        if (request.isForceRefresh && request.cachePolicy == CachePolicy.ONLY_NET) {
            return chain.proceed(chain.request())
        }
        runCatching {
            val originalRequest = request.originalRequest
            if (originalRequest != null) {
                // A missing convertor throws, which lands in onFailure and then falls through to
                // proceed.
                val convertor =
                    chain.convertors[originalRequest.javaClass] as? Convertor<Any>
                        ?: error("未匹配到相关升级检查器")
                resourceRequest = convertor.getRequestInspector().inspect(request)
            }
            if (resourceRequest == null) {
                return@runCatching
            }
            val assetLink = resourceRequest!!.assetLink
            if (assetLink.isNullOrEmpty()) {
                return@runCatching
            }
            filePath = resourceRequest!!.combineFilePath(CombineType.FULL)
            // 如果 assets 包已经存在，并且不是强刷，就不进行升级
            if (filePath == null || File(filePath).exists() && !request.isForceRefresh) {
                return@runCatching
            }
            // 如果不是强刷，就先把 assets 包放在一个临时路径下
            val targetPath = filePath + (if (!request.isForceRefresh) "_mlnpmtemp" else "")
            LuaProjectConfig.appContext.assets.open(assetLink!!).use {
                FileUtil.unzip(targetPath, it)
            }
            val result = ResourceResult(resourceRequest!!)
            result.filePath = targetPath
            request.resultCallback?.invoke(result)
            // 如果不是强刷，就把 assets 包移到正确的位置
            if (!request.isForceRefresh) {
                val toPath = result.filePath.replace("_mlnpmtemp", "") // 去掉临时后缀
                if (result.moveTo(toPath)) {
                    result.filePath = toPath
                }
            }
        }.onSuccess {
            // The return below is a non-local return from intercept, since onSuccess is inline;
            // for other policies, or when no file exists, control reaches proceed.
            if (filePath != null && File(filePath).exists() && request.cachePolicy == CachePolicy.ASSET_OR_NET) {
                // 如果和之前找到的同版本就不用再查询网络
                if (!TextUtils.equals(
                        resourceRequest?.subVersion,
                        request.subVersion
                    )
                ) {
                    // Example: a bundled subVersion of 3 against a requested 2 starts a background
                    // proceed while the bundled copy is returned at once; that proceed's failures
                    // go to handleException.
                    GlobalScope.launch {
                        runCatching {
                            chain.proceed(request)
                        }.exceptionOrNull()?.apply {
                            handleException(request, this)
                        }
                    }
                }
                return ResourceResult(request).apply {
                    this.filePath = filePath
                    resourceRequest?.let {
                        majorVersion = it.majorVersion?.toString() ?: ""
                        subVersion = it.subVersion?.toString() ?: ""
                    }
                }
            }
        }.onFailure {
            handleException(request, it)
        }
        return chain.proceed(request)
    }
}
