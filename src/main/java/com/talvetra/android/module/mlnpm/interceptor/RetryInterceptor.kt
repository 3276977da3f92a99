/*
 * Runs the rest of the chain and, if it throws under ONLY_NET, switches the same request to
 * ASSET_OR_NET with no subversion and retries once; a second failure, or any failure under another
 * policy, propagates.
 */
package com.talvetra.android.module.mlnpm.interceptor

import com.talvetra.android.module.mlnpm.CachePolicy
import com.talvetra.android.module.mlnpm.ResourceResult
import com.talvetra.android.module.mlnpm.base.Interceptor

class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): ResourceResult {
        return try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            if (chain.request().cachePolicy != CachePolicy.ONLY_NET) {// 如果本地和网络都请求都不行，就返回异常
                throw e
            }
            // 改为本地或网络策略，清空子版本后重试一次
            chain.request().cachePolicy = CachePolicy.ASSET_OR_NET
            chain.request().subVersion = null
            chain.proceed(chain.request())
        }
    }
}
