/*
 * Configures finders and creates them. A Builder collects interceptors in three groups, convertors
 * keyed by class, and a timeout; the finder exposes them to RealFinder through newFinder.
 * RealFinder orders a chain as the error-catch interceptors, then an upgrade interceptor built
 * from the convertors, then the processor interceptors, then the finder interceptors. The default
 * builder registers one retry interceptor in the error-catch group, a disk finder in the processor
 * group, and asset and network finders in the finder group, so DiskFinder is placed ahead of
 * AssetFinder and NetFinder.
 */
package com.talvetra.android.module.mlnpm

import com.talvetra.android.module.mlnpm.base.Convertor
import com.talvetra.android.module.mlnpm.base.Finder
import com.talvetra.android.module.mlnpm.base.Interceptor
import com.talvetra.android.module.mlnpm.interceptor.AssetFinder
import com.talvetra.android.module.mlnpm.interceptor.DiskFinder
import com.talvetra.android.module.mlnpm.interceptor.NetFinder
import com.talvetra.android.module.mlnpm.interceptor.RetryInterceptor
import com.talvetra.android.module.mlnpm.interceptor.UpgradeInterceptor
import java.util.Collections
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

open class LuaProjectFinder(builder: Builder) : Finder.Factory {

    @ExperimentalCoroutinesApi
    @InternalCoroutinesApi
    companion object {
        fun defaultBuilder(): Builder = Builder().apply {
                addErrorCatchInterceptor(RetryInterceptor())
                addProcessorInterceptor(DiskFinder())
                addFinderInterceptor(AssetFinder())
                addFinderInterceptor(NetFinder())
        }
    }

    /**
     * unmodifiableList returns a read-only view, not a copy, so interceptors added later to the
     * same Builder still appear in these lists.
     */
    val errorCatchInterceptors: List<Interceptor> = Collections.unmodifiableList(builder.errorCatchInterceptors)
    val processorInterceptors: List<Interceptor> = Collections.unmodifiableList(builder.processorInterceptors)
    val finderInterceptors: List<Interceptor> = Collections.unmodifiableList(builder.finderInterceptors)
    val timeoutMillis: Long = builder.timeoutMillis
    /**
     * The builder's mutable map is shared directly rather than wrapped, so this finder and its
     * upgrade interceptor see the same entries.
     */
    val convertors: Map<Class<*>, Convertor<*>> = builder.convertors
    val upgradeInterceptor: Interceptor = UpgradeInterceptor(convertors)

    /**
     * With a bare Builder, all three groups are empty, there are no convertors and the timeout is
     * 60000 ms, so chains hold only the upgrade interceptor.
     */
    constructor() : this(Builder())

    override fun newFinder(request: ResourceRequest): Finder {
        return RealFinder.create2(this, request)
    }

    class Builder {
        val errorCatchInterceptors = mutableListOf<Interceptor>()
        val processorInterceptors = mutableListOf<Interceptor>()
        val finderInterceptors = mutableListOf<Interceptor>()
        val convertors = mutableMapOf<Class<*>, Convertor<*>>()
        /**
         * Milliseconds; used by RealFinder as the withTimeout bound for enqueued lookups.
         */
        var timeoutMillis = 60000L

        fun addFinderInterceptor(interceptor: Interceptor): Builder {
            finderInterceptors += interceptor
            return this
        }

        fun addConvertor(convertor: Convertor<*>, typeClass: Class<*>): Builder {
            // Registering a second convertor for the same class throws IllegalStateException
            // instead of replacing the first one.
            if (convertors[typeClass] != null) {
                throw IllegalStateException("「***LuaProjectManager***」已配置此类型转换器")
            }
            convertors[typeClass] = convertor
            return this
        }

        fun addErrorCatchInterceptor(interceptor: Interceptor): Builder {
            errorCatchInterceptors += interceptor
            return this
        }

        fun addProcessorInterceptor(interceptor: Interceptor): Builder {
            processorInterceptors += interceptor
            return this
        }

        fun build(): LuaProjectFinder {
            return LuaProjectFinder(this)
        }
    }

}
