/*
 * Runs one ResourceRequest either synchronously through execute or asynchronously through enqueue
 * with a Callback; Factory builds a Finder for a request.
 */
package com.talvetra.android.module.mlnpm.base

import com.talvetra.android.module.mlnpm.ResourceRequest
import com.talvetra.android.module.mlnpm.ResourceResult

interface Finder {
    fun request(): ResourceRequest

    fun execute(): ResourceResult

    fun enqueue(responseCallback: Callback)

    interface Factory {
        fun newFinder(request: ResourceRequest): Finder
    }
}
