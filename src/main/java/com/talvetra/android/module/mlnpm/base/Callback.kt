/*
 * Receives an asynchronous Finder run's outcome: its ResourceResult, or the Throwable that ended
 * it.
 */
package com.talvetra.android.module.mlnpm.base

import com.talvetra.android.module.mlnpm.ResourceResult
import java.io.IOException

interface Callback {
    @Throws(IOException::class)
    fun onSuccess(finder: Finder, response: ResourceResult)
    fun onFailure(finder: Finder, e: Throwable)
}
