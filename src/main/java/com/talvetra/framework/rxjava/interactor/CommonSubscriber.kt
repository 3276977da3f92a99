/*
 * Base RxJava subscriber with no-op onNext and onComplete, routing errors to the task executor's
 * error processor.
 */
package com.talvetra.framework.rxjava.interactor

import androidx.annotation.CallSuper
import com.talvetra.mmutil.task.MomoTaskExecutor
import io.reactivex.subscribers.DisposableSubscriber

open class CommonSubscriber<T> : DisposableSubscriber<T>() {

    override fun onComplete() {

    }

    override fun onNext(t: T) {

    }

    @CallSuper
    override fun onError(exception: Throwable?) {
        val processor = MomoTaskExecutor.getErrorProcessor()
        // Skipped when no processor is registered.
        processor?.process(exception)
    }
}
