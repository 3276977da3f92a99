/*
 * A property delegate that looks up its ScheduledExecutorService through getExecutor with the
 * stored executorType on every read.
 */
package com.talvetra.mmutil.task

import java.util.concurrent.ScheduledExecutorService
import kotlin.reflect.KProperty

class ExecutorDelegate(private val executorType: Int) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ScheduledExecutorService {
        return getExecutor(executorType)
    }
}
