/*
 * Runs one ResourceRequest through an interceptor chain, either synchronously or on a background
 * coroutine. execute builds a chain of only the error-catch and processor interceptors, and turns
 * any thrown error into a plain result. enqueue launches a job on Dispatchers.IO with a chain that
 * also includes the upgrade and finder interceptors. That job is bounded by the configured timeout
 * and reports to the callback exactly once.
 */
package com.talvetra.android.module.mlnpm

import com.talvetra.android.module.mlnpm.base.Callback
import com.talvetra.android.module.mlnpm.base.Finder
import com.talvetra.android.module.mlnpm.base.Interceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout

class RealFinder(private val luaProjectFinder: LuaProjectFinder, private val originalRequest: ResourceRequest) : Finder {

    companion object {
        fun create2(luaProjectFinder: LuaProjectFinder, originRequest: ResourceRequest): RealFinder {
            return RealFinder(luaProjectFinder, originRequest)
        }
    }

    override fun enqueue(responseCallback: Callback) {
        // GlobalScope ties the launched job to no lifecycle, so it runs until the chain finishes
        // or the timeout fires.
        GlobalScope.launch(Dispatchers.IO) {
            AsyncFinder(responseCallback).execute3()
        }
    }

    fun executeInterceptorChain(): ResourceResult {
        // Build a full stack of interceptors.
        val interceptors = mutableListOf<Interceptor>()
        interceptors.addAll(luaProjectFinder.errorCatchInterceptors)
        // RealInterceptorChain receives this list starting at index 0, so the list order is the
        // chain order, with upgrade placed between the error-catch and processor groups.
        interceptors += luaProjectFinder.upgradeInterceptor
        interceptors.addAll(luaProjectFinder.processorInterceptors)
        interceptors.addAll(luaProjectFinder.finderInterceptors)

        val chain = RealInterceptorChain(interceptors, 0, originalRequest, this@RealFinder, luaProjectFinder.convertors)
        return chain.proceed(originalRequest)
    }

    /**
     * 处理自定义插拔式缓存过程，不升级 去版本文件等情况下处理
     */
    @Throws(Exception::class)
    fun executeWithoutUpgrade(): ResourceResult {
        // Build a full stack of interceptors.
        val interceptors = mutableListOf<Interceptor>()
        interceptors.addAll(luaProjectFinder.errorCatchInterceptors)
        interceptors.addAll(luaProjectFinder.processorInterceptors)

        val chain = RealInterceptorChain(interceptors, 0, originalRequest, this@RealFinder, luaProjectFinder.convertors)
        return chain.proceed(originalRequest)
    }

    override fun execute(): ResourceResult {
        // Any failure yields an empty result for the original request
        return try {
            executeWithoutUpgrade()
        } catch (e: Throwable) {
            // Catching Throwable means Errors are swallowed here too, not only exceptions.
            ResourceResult(request())
        }
    }


    override fun request(): ResourceRequest {
        return originalRequest
    }

    inner class AsyncFinder(private val responseCallback: Callback) {

        suspend fun execute3() {
            var reported = false
            try {
                // When the chain exceeds timeoutMillis, withTimeout throws
                // TimeoutCancellationException, which the catch below passes to onFailure if no
                // callback has run yet.
                withTimeout(luaProjectFinder.timeoutMillis) {
                    // runInterruptible runs the blocking chain so that cancellation on timeout
                    // interrupts its thread.
                    val response = runInterruptible { executeInterceptorChain() }
                    val error = response.error
                    // Set before either callback runs, so an exception thrown inside onSuccess or
                    // onFailure is not reported a second time through onFailure.
                    reported = true
                    if (error != null) {
                        responseCallback.onFailure(this@RealFinder, error)
                    } else {
                        responseCallback.onSuccess(this@RealFinder, response)
                    }
                }
            } catch (e: Throwable) {
                // Any exception thrown before a callback is invoked is reported through onFailure.
                if (!reported) responseCallback.onFailure(this@RealFinder, e)
            }
        }

    }
}
