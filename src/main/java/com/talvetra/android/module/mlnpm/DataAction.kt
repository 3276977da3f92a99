/*
 * Sealed action type whose only variant, Download, carries a ResourceRequest; the experimental
 * coroutine annotations make users opt in.
 */
package com.talvetra.android.module.mlnpm

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.InternalCoroutinesApi

@ExperimentalCoroutinesApi
@InternalCoroutinesApi
@FlowPreview
sealed class DataAction {
    class Download(val resourceRequest: ResourceRequest) : DataAction()
}
