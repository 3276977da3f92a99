/*
 * Creates MomoIsolatedThread instances at maximum priority. They are named MMIsolated #1, #2 and
 * so on, from a counter shared by all factory instances.
 */
package com.talvetra.mmutil.task

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class IsolatedThreadFactory : ThreadFactory {
    override fun newThread(r: Runnable?): Thread {
        val thread = MomoIsolatedThread(r, "MMIsolated #" + threadNumber.getAndIncrement())
        thread.priority = Thread.MAX_PRIORITY
        return thread
    }

    companion object {
        @JvmStatic
        private val threadNumber: AtomicInteger = AtomicInteger(1)
    }
}
