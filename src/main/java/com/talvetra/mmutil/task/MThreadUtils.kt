/*
 * Picks a ScheduledExecutorService by type. -1 gives the lazily built isolated pool, and every
 * other value is passed to ThreadUtils._getExecutor.
 */
package com.talvetra.mmutil.task

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

private val ISOLATED_EXECUTOR: ScheduledExecutorService by lazy {
    // The rejection handler is empty, so a rejected runnable is dropped without any error.
    val executor = MomoThreadPoolExecutor(
            "MMEIsolate",
            0, 2,
            10L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>(),
            IsolatedThreadFactory(),
            RejectedExecutionHandler { r, executor -> })
    executor.allowCoreThreadTimeOut(true)
    executor
}

/**
 * 获取线程池
 *
 * @param executorType 线程池类型，-1 表示隔离线程池
 */
fun getExecutor(executorType: Int): ScheduledExecutorService = when (executorType) {
    -1 -> ISOLATED_EXECUTOR
    else -> ThreadUtils._getExecutor(executorType)
}
