/*
 * Turns a Deferred's completion handler into a suspend error callback that runs on the main
 * dispatcher, and ignores null throwables.
 */
package com.talvetra.mmutil.task

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 错误回调
 *
 */
internal class OnErrorCallback(private val thisOnError: Deferred<*>, private val block: suspend (Throwable) -> Unit) : (Throwable?) -> Unit {
    /**
     * When the chosen throwable, or the cause it falls back to, is null, nothing is launched. Each
     * non-null error starts its own GlobalScope coroutine.
     */
    override fun invoke(throwable: Throwable?) {
        //任务未被取消时，CancellationException 取其 cause 回调
        val originThrowable = if (thisOnError.isCancelled || throwable !is CancellationException) {
            throwable
        } else {
            throwable.cause
        }
        originThrowable?.let {
            GlobalScope.launch(Dispatchers.Main) {
                block.invoke(it)
            }
        }
    }
}
