/*
 * Downloads the request's package, blocking the calling thread until the awaited result is
 * available; a null or empty download link throws. It never calls proceed, so no later interceptor
 * runs.
 */
package com.talvetra.android.module.mlnpm.interceptor

import com.talvetra.android.module.mlnpm.ResourceResult
import com.talvetra.android.module.mlnpm.base.Interceptor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.runBlocking

@ExperimentalCoroutinesApi
@InternalCoroutinesApi
class NetFinder : Interceptor {
    @Throws(InterruptedException::class)
    override fun intercept(chain: Interceptor.Chain): ResourceResult {
        return runBlocking {
            if (chain.request().downloadLink.isNullOrEmpty()) {
                error("下载地址不能为空")
            }
            chain.request().download().await()
        }
    }
}
