/*
 * Callback contract that receives a failed ResourceRequest together with the throwable that caused
 * the failure.
 */
package com.talvetra.android.module.mlnpm

interface LuaProjectExceptionHandler {
    fun onException(request: ResourceRequest, throwable: Throwable)
}
