/*
 * Caches the main dispatcher lazily, but reads the executor dispatcher again from
 * Executors.instance on each access.
 */
package com.talvetra.mmutil.task

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object MMDispatchers {
    val Main: CoroutineDispatcher by lazy { Dispatchers.Main }

    val executorDispatcher: CoroutineDispatcher
        get() = Executors.instance.dispatcher

}
