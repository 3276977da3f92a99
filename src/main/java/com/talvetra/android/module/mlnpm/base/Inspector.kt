/*
 * Maps one ResourceRequest to another and may block, throwing InterruptedException when
 * interrupted.
 */
package com.talvetra.android.module.mlnpm.base

import com.talvetra.android.module.mlnpm.ResourceRequest

interface Inspector<T> {
    @Throws(InterruptedException::class)
    fun inspect(resourceRequest: ResourceRequest): ResourceRequest
}
