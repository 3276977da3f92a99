/*
 * Checks a task's package for updates through MKPackageManager, keyed by requestKey and url, and
 * passes a successful result to FepPublishManager. Because finishing is deferred, the base
 * execute() never finishes this task, so each path here calls finish() itself: at once when the
 * key is missing, or later from the success or error callback.
 */
package talvetra.com.mklibrary.core.dispatcher.task

import com.galravan.mdlog.MDLog
import talvetra.com.mklibrary.core.callback.BaseCallback
import talvetra.com.mklibrary.core.dispatcher.callback.MkTaskCallback
import talvetra.com.mklibrary.core.dispatcher.task.request.MKBaseTaskRequest
import talvetra.com.mklibrary.core.offline.MKPackageManager
import talvetra.com.mklibrary.fep.FepPublishManager
import org.json.JSONObject

class MKTaskByCheckUpdate(mkBaseTaskRequest: MKBaseTaskRequest) : MKBaseTask {

    override val request: MKBaseTaskRequest = mkBaseTaskRequest

    /**
     * Keeps the task unfinished after doExecute returns, so the scheduler is told only once the
     * asynchronous check has answered.
     */
    override val isFinishDeferred: Boolean
        get() = true

    companion object {
        fun create(requestBase: MKBaseTaskRequest): MKTaskByCheckUpdate {
            return MKTaskByCheckUpdate(requestBase)
        }
    }

    override fun doExecute(callback: MkTaskCallback?) {
        val currentUrl = this.url
        MDLog.i("MKTaskExecutor", "开始执行任务MKTaskByCheckUpdate=$currentUrl")
        MKPackageManager.getInstance().checkUpdate(requestKey, currentUrl,
            // without a usable key there is nothing to wait for, so finish right away
            if (requestKey.isNullOrBlank() || requestKey == "0") {
                // This runs while the arguments are evaluated, so a requestKey of "0" finishes the
                // task before checkUpdate is called, and checkUpdate then gets a null callback.
                finish()
                null
            } else {
                object : BaseCallback<Any>(Any()) {
                    override fun onSuccess(json: JSONObject?) {
                        FepPublishManager.onCheckUpdateResult(currentUrl, json, requestKey)
                        finish()
                    }

                    override fun onError(errorJson: String?) {
                        finish()
                    }
                }
            }
        )
    }
}
