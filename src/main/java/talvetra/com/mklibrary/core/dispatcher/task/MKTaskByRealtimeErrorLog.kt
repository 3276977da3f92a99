/*
 * A dispatcher task that sends one realtime error log. It ignores the callback and finishes at
 * once when doExecute returns, with nothing deferred.
 */
package talvetra.com.mklibrary.core.dispatcher.task

import talvetra.com.mklibrary.core.dispatcher.callback.MkTaskCallback
import talvetra.com.mklibrary.core.dispatcher.task.request.MKBaseTaskRequest
import talvetra.com.mklibrary.core.dispatcher.task.request.MKRealtimeLogRequest

/**
 * Sends one realtime error log once no page is loading.
 */
class MKTaskByRealtimeErrorLog(mkBaseTaskRequest: MKBaseTaskRequest) : MKBaseTask {

    override val request: MKBaseTaskRequest = mkBaseTaskRequest

    /**
     * False, so the task is not marked finished later; it counts as done when doExecute returns.
     */
    override val isFinishDeferred: Boolean
        get() = false

    companion object {
        fun create(requestBase: MKBaseTaskRequest): MKTaskByRealtimeErrorLog {
            return MKTaskByRealtimeErrorLog(requestBase)
        }
    }

    /**
     * Sends the log only when the request is an MKRealtimeLogRequest with a logRequest; any other
     * request does nothing.
     */
    override fun doExecute(callback: MkTaskCallback?) {
        (request as? MKRealtimeLogRequest)?.logRequest?.send()
    }
}
