/*
 * Runs an upgrade inspection for requests carrying an original request, then proceeds down the
 * chain; inspection failures go to handleException rather than stopping it.
 */
package com.talvetra.android.module.mlnpm.interceptor

import com.talvetra.android.module.mlnpm.ResourceResult
import com.talvetra.android.module.mlnpm.base.Convertor
import com.talvetra.android.module.mlnpm.base.Interceptor
import com.talvetra.android.module.mlnpm.handleException

class UpgradeInterceptor(private val convertors: Map<Class<*>, Convertor<*>>) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): ResourceResult {

        val request = chain.request().originalRequest

        if (request != null) {
            //检查下是否需要升级
            val clz = request.javaClass
            // Exact-class lookup: a subclass finds no convertor, and error then throws outside
            // runCatching.
            val convertor = convertors[clz]
                ?: error("未匹配到相关升级检查器".toString())
            runCatching { convertor.getResponseInspector().inspect(chain.request()) }
                .onFailure { ex ->
                    handleException(chain.request(), ex)
                }
        }

        return chain.proceed(chain.request())

    }

}
