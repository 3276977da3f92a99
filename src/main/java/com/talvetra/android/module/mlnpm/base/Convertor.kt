/*
 * Turns a T into a ResourceRequest, possibly null, and supplies request and response inspectors.
 */
package com.talvetra.android.module.mlnpm.base

import com.talvetra.android.module.mlnpm.ResourceRequest

interface Convertor<T> {
    fun convert(request: T): ResourceRequest?
    fun getRequestInspector(): Inspector<T>
    fun getResponseInspector(): Inspector<T>
}
