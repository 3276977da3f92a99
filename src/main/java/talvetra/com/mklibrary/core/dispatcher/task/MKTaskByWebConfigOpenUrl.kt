/*
 * Wraps one event trigger as a task. Finishing is not deferred, so the base execute() calls
 * onComplete and then finish() as soon as the trigger call returns.
 */
package talvetra.com.mklibrary.core.dispatcher.task

import com.galravan.mdlog.MDLog
import talvetra.com.mklibrary.core.dispatcher.callback.MkTaskCallback
import talvetra.com.mklibrary.core.dispatcher.task.request.MKBaseTaskRequest
import talvetra.com.mklibrary.fep.FepPublishManager

class MKTaskByWebConfigOpenUrl(mkBaseTaskRequest: MKBaseTaskRequest) : MKBaseTask {

    override val request: MKBaseTaskRequest = mkBaseTaskRequest

    override val isFinishDeferred: Boolean
        get() = false

    companion object {
        fun create(requestBase: MKBaseTaskRequest): MKTaskByWebConfigOpenUrl {
            return MKTaskByWebConfigOpenUrl(requestBase)
        }
    }

    override fun doExecute(callback: MkTaskCallback?) {
        MDLog.i("MKTaskExecutor", "开始执行任务MKTaskByWebConfigOpenUrl")
        // If this call throws, execute() passes the exception to the callback's onError and still
        // finishes the task.
        FepPublishManager.getInstance().triggerByEvent("open_mk_url")
    }
}
