/*
 * Sends check-update, realtime error-log and open-MK-URL work to MKTaskScheduler as queued tasks
 * when enabled, and straight to the direct handler otherwise. Page loads are recorded with
 * recordLoadUrl and released with flush, and recent loads keep queued tasks waiting.
 */
package talvetra.com.mklibrary.core.dispatcher

import com.talvetra.momo.mulog.LogRequest
import talvetra.com.mklibrary.core.dispatcher.callback.MkTaskCallback
import talvetra.com.mklibrary.core.dispatcher.dispatch.MKTaskScheduler
import talvetra.com.mklibrary.core.dispatcher.task.MKTaskByCheckUpdate
import talvetra.com.mklibrary.core.dispatcher.task.MKTaskByRealtimeErrorLog
import talvetra.com.mklibrary.core.dispatcher.task.MKTaskByWebConfigOpenUrl
import talvetra.com.mklibrary.core.dispatcher.task.request.MKBaseTaskRequest
import talvetra.com.mklibrary.core.dispatcher.task.request.MKRealtimeLogRequest
import talvetra.com.mklibrary.core.offline.MKPackageManager
import talvetra.com.mklibrary.fep.FepPublishManager
import talvetra.com.mklibrary.fep.configcontrol.FepConfigControlImpl

/**
 * @description: 统一分发检查更新、实时日志上报和打开MK链接的任务
 */
object MKTaskExecutor {

    /**
     * Read once from FepConfigControlImpl when the object initializes; as a JvmField var it can be
     * changed from Java later, and every method reads it through isEnabled.
     */
    @JvmField
    var enabled: Boolean = FepConfigControlImpl.isTaskDispatchEnabled()

    @JvmOverloads
    fun dispatchCheckUpdate(url: String?, bid: String?, callback: MkTaskCallback? = null) {
        // The fallback passes bid before url to checkUpdate, while the queued request stores url
        // as key and bid as path.
        if (isEnabled) {
            val taskRequest = MKBaseTaskRequest()
            taskRequest.key = url
            taskRequest.path = bid
            taskRequest.callback = callback
            taskRequest.requestType = 2
            taskRequest.timeout = 500
            MKTaskScheduler.enqueue(MKTaskByCheckUpdate.create(taskRequest))
        } else {
            MKPackageManager.getInstance().checkUpdate(bid, url, FepPublishManager.createPublishInfo(url, bid))
        }
    }

    fun reportRealtimeLog(logRequest: LogRequest?, logLevel: String) {
        //有页面正在加载时进入队列上报，否则直接上报
        if (isEnabled && MKTaskScheduler.pruneExpiredSids()) {
            val taskRequest = MKRealtimeLogRequest()
            taskRequest.logRequest = logRequest
            taskRequest.requestType = 0
            taskRequest.timeout = 100
            MKTaskScheduler.enqueue(MKTaskByRealtimeErrorLog.create(taskRequest))
        } else {
            logRequest?.send()
        }
    }

    @JvmOverloads
    fun openMkUrl(callback: MkTaskCallback? = null) {
        if (isEnabled) {
            val taskRequest = MKBaseTaskRequest()
            taskRequest.callback = callback
            taskRequest.requestType = 101
            taskRequest.timeout = 1000
            MKTaskScheduler.enqueue(MKTaskByWebConfigOpenUrl.create(taskRequest))
        } else {
            FepPublishManager.getInstance().publish("open_mk_url")
        }
    }

    val isEnabled: Boolean get() = enabled

    @JvmOverloads
    fun flush(sid: String? = null, forceUpload: Boolean = false) {
        if (isEnabled) {
            MKTaskScheduler.flush(forceUpload, sid)
        }
    }

    /**
     * The scheduler keeps only non-blank sids with http(s) URLs, and each record holds queued
     * tasks back until it is flushed or 5000 ms old.
     */
    fun recordLoadUrl(sid: String?, loadUrl: String?) {
        if (isEnabled) {
            MKTaskScheduler.recordSid(sid, loadUrl)
        }
    }

}
