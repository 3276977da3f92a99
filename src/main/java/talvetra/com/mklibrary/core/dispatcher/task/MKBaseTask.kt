package talvetra.com.mklibrary.core.dispatcher.task

import android.util.Pair
import talvetra.com.mklibrary.core.dispatcher.callback.MkTaskCallback
import talvetra.com.mklibrary.core.dispatcher.dispatch.MKTaskScheduler
import talvetra.com.mklibrary.core.dispatcher.task.request.MKBaseTaskRequest

interface MKBaseTask {

    val request: MKBaseTaskRequest

    /**
     * if need finish by invoke {@link finish()} inside {@link doExecute()}
     */
    val isFinishDeferred: Boolean


     val requestKey: String?
        get() = request.path

    val cacheKey: String?
        get() = request.token


    val type: Int
        get() = request.requestType


    /**
     * Type 1 keys by url, 2 by path, 3 by token, 101 by a fixed name; any other type has no
     * resource key.
     */
    val resourceKey: String?
        get() = when (type) {
            1 -> url
            2 -> requestKey
            3 -> cacheKey
            101 -> "single_web_config"
            else -> null
        }

    val callback: MkTaskCallback?
        get() = request.callback

    val url: String?
        get() = request.key

    val priority: Int
        get() = request.timeout


    /**
     * check if the task is intercepted before starting to execute it.
     *
     * @return pair<isIntercepted:Boolean, message:String>
     * first means if the task is intercepted.
     * second means the intercept message.
     */
    fun getInterceptResult(): Pair<Boolean, String> {
        return Pair(false, "")
    }

    /**
     * prepare task before the interception is delivered
     */
    fun prepare() {

    }

    /**
     * finish task
     */
    fun finish() {
        MKTaskScheduler.onTaskFinished(this)
    }

    /**
     * do intercept delivery
     */
    fun deliverInterception(
        callback: MkTaskCallback?,
        interceptor: Pair<Boolean, String>
    ) {
        // prepare runs before the cancel callback, and finish runs after it, so the scheduler is
        // told even when the task is intercepted.
        prepare()
        callback?.onCancel(this, interceptor.second)
        finish()
    }

    /**
     * 清除callback
     */
    fun detachCallback() {
        request.callback = null
    }

    /**
     * execute task
     */
    fun execute() {
        val interceptor = getInterceptResult()
        if (interceptor.first) {
            deliverInterception(callback, interceptor)
        } else {
            try {
                doExecute(callback)
            } catch (throwable: Throwable) {
                // A throwing onError still finishes a non-deferred task before the exception
                // propagates.
                try {
                    callback?.onError(this, throwable)
                } catch (throwable2: Throwable) {
                    if (!isFinishDeferred) {
                        finish()
                    }
                    throw throwable2
                }
                if (!isFinishDeferred) {
                    finish()
                }
                // Return here so finish is not called a second time below.
                return
            }
            callback?.onComplete(this)
            // Deferred tasks skip this and must call finish themselves, or the scheduler never
            // hears they ended.
            if (!isFinishDeferred) {
                finish()
            }
        }

    }


    /**
     * do real task
     */
    fun doExecute(callback: MkTaskCallback?)
}
