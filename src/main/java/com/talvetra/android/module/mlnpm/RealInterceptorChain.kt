/*
 * Passes a request down an ordered list of interceptors: each step gives its interceptor a chain
 * for the next index, so an interceptor either returns a result itself or calls proceed with a
 * possibly changed request.
 */
package com.talvetra.android.module.mlnpm

import com.talvetra.android.module.mlnpm.base.Convertor
import com.talvetra.android.module.mlnpm.base.Finder
import com.talvetra.android.module.mlnpm.base.Interceptor

internal class RealInterceptorChain(
    private val interceptors: List<Interceptor>,
    private val index: Int,
    private val request: ResourceRequest,
    private val finder: Finder,
    override val convertors: Map<Class<*>, Convertor<*>>
) : Interceptor.Chain {

    override fun request(): ResourceRequest = request

    override fun proceed(request: ResourceRequest): ResourceResult {
        // Running past the end of the list means no interceptor returned a result.
        if (index >= interceptors.size) throw AssertionError("所有拦截器都未返回结果")
        val next = RealInterceptorChain(interceptors, index + 1, request, finder, convertors)
        val interceptor = interceptors[index]
        return interceptor.intercept(next)
    }
}
