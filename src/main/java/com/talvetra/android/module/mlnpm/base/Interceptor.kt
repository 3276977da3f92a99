/*
 * One link in a chain that produces a ResourceResult: an interceptor either returns a result
 * itself or calls proceed to hand a request to the next link, and the chain carries convertors
 * keyed by class.
 */
package com.talvetra.android.module.mlnpm.base

import com.talvetra.android.module.mlnpm.ResourceRequest
import com.talvetra.android.module.mlnpm.ResourceResult

interface Interceptor {
    @Throws(Exception::class)
    fun intercept(chain: Chain): ResourceResult

    interface Chain {
        fun request(): ResourceRequest

        val convertors: Map<Class<*>, Convertor<*>>


        @Throws(Exception::class)
        fun proceed(request: ResourceRequest): ResourceResult
    }

}
