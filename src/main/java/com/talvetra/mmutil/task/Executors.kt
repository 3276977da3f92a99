/*
 * Builds one coroutine dispatcher, on first access of the lazy instance, over the executor that
 * getExecutor returns for 1.
 */
package com.talvetra.mmutil.task

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The pool behind MMDispatchers.executorDispatcher.
 */
internal class Executors private constructor() {
    val dispatcher: CoroutineDispatcher = getExecutor(1).asCoroutineDispatcher()

    companion object {
        val instance: Executors by lazy { Executors() }
    }
}
