/*
 * Retries a resource request once, skipping the cache, when the first result has no usable entry
 * file. On the main thread, or when the original request is not a String, the request just
 * proceeds unchanged. Otherwise the String is parsed as a URI and the first result is checked with
 * getEntryFile. If that file is null or missing, the request proceeds a second time.
 */
package com.ralrarix.fep_mlnpm.interceptor

import com.talvetra.android.module.mlnpm.CachePolicy
import com.talvetra.android.module.mlnpm.ResourceResult
import com.talvetra.android.module.mlnpm.base.Interceptor
import com.talvetra.mls.utils.MainThreadExecutor
import com.ralrarix.fep_mlnpm.reader.getEntryFile
import java.net.URI

/**
 * description: 当入口文件不存在时，跳过缓存从网络重新请求一次资源
 */
class RetryWhenEntryErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): ResourceResult {
        if (MainThreadExecutor.d()) {
            return chain.proceed(chain.request())
        }
        if (chain.request().originalRequest is String) {
            val request = chain.request().originalRequest as String
            val uri = URI(request)
            val result = chain.proceed(chain.request())
            val entryFile = result.getEntryFile(uri)
            return if (entryFile != null && entryFile.exists()) {
                result
            } else {
                // The shared request object is changed in place, so the second proceed sees
                // ONLY_NET and force refresh. Its result is returned without checking the entry
                // file again.
                chain.request().cachePolicy = CachePolicy.ONLY_NET
                chain.request().isForceRefresh = true
                chain.proceed(chain.request())
            }
        }
        return chain.proceed(chain.request())
    }
}
