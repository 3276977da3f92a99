/*
 * Queues MKBaseTask entries by priority and runs at most five at once. executePending moves tasks
 * from pending to running and starts them on a background coroutine. It waits while any page load
 * recorded by recordSid is under 5000 ms old, unless forced. Here flush and onTaskFinished trigger
 * it, and a task holds its running slot until onTaskFinished. Methods that change the lists or the
 * sid map are synchronized.
 */
package talvetra.com.mklibrary.core.dispatcher.dispatch

import android.os.SystemClock
import com.galravan.mdlog.MDLog
import com.talvetra.mmutil.StringUtils
import com.talvetra.mmutil.task.MMDispatchers
import talvetra.com.mklibrary.core.dispatcher.task.MKBaseTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 任务调度器：按优先级排队执行任务，同时运行的任务最多5个
 */
object MKTaskScheduler {

    /**
     * Maps each loading sid to the uptimeMillis at which recordSid saw it; a non-empty map after
     * pruning holds back executePending.
     */
    @Volatile
    private var sidTimestamps: LinkedHashMap<String, Long> = linkedMapOf()
    @Volatile
    private var pendingTasks: MutableList<MKBaseTask> = arrayListOf()
    @Volatile
    private var runningTasks: MutableList<MKBaseTask> = arrayListOf()
    private var needsSort = AtomicBoolean(false)

    private val job = Job()


    @Synchronized
    fun enqueue(task: MKBaseTask?) {
        if (task == null || !canEnqueue(task)) {
            return
        }
        //只有task的priority比队列最后一个还大的时候，才需要重新排序
        if (pendingTasks.size > 0 && task.priority > pendingTasks.last().priority) {
            needsSort.set(true)
        }
        pendingTasks.add(task)
    }

    /**
     * Tasks other than type 0 are rejected when any running or pending task has the same
     * resourceKey, compared with StringUtils.equals.
     */
    fun canEnqueue(checkTask: MKBaseTask?): Boolean {
        if (checkTask != null) {
            val key = checkTask.resourceKey
            //type为0的任务不做去重检查
            if (checkTask.type == 0) {
                return true
            } else if (!containsSid(runningTasks, key) && !containsSid(pendingTasks, key)) {
                return true
            }
        }
        return false
    }

    @Synchronized
    fun pruneExpiredSids(): Boolean {
        if (hasSids()) {
            val iterator = sidTimestamps.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Age is measured in uptime, so a sid recorded at 10000 survives until 15000 and
                // is removed from 15001 on.
                if (SystemClock.uptimeMillis() - entry.value > 5000) {
                    iterator.remove()
                }
            }
        }
        return hasSids()
    }

    @Synchronized
    fun executePending(forceUpload: Boolean = false) {
        runCatching {
            //从队列里取出所有可以运行的任务，然后全部丢进线程池里面去
            if (pruneExpiredSids() && !forceUpload) {
                return
            }
            if (!hasPending() || isFull()) {
                return
            }
            val emitterTasks = arrayListOf<MKBaseTask>()
            if (needsSort.get()) {
                if (pendingTasks.size > 1) {
                    pendingTasks.sortByDescending {
                        it.priority
                    }
                }
                needsSort.set(false)
            }
            val iterator = pendingTasks.iterator()
            // Takes tasks from the front until five are running: with 3 running and 4 pending, 2
            // move and 2 stay.
            while (iterator.hasNext() && !isFull()) {
                val task = iterator.next()
                emitterTasks.add(task)
                runningTasks.add(task)
            }
            pendingTasks.removeAll(emitterTasks)
            if (emitterTasks.size > 0) {
                // One coroutine on the executor dispatcher runs the batch one after another, and
                // each slot stays taken until onTaskFinished.
                getScope().launch(MMDispatchers.executorDispatcher) {
                    emitterTasks.forEach {
                        it.execute()
                    }
                }
            }
        }.onFailure { t ->
            MDLog.printErrStackTrace("MKTaskExecutor", t)
        }
    }

    private fun getDispatcherContext(): CoroutineContext {
        return MMDispatchers.Main + job
    }

    /**
     * Builds a new scope on the Main dispatcher with the shared job on each call; the launch above
     * overrides the dispatcher.
     */
    fun getScope(): CoroutineScope {
        return CoroutineScope(getDispatcherContext())
    }

    fun getRunningCount(): Int = runningTasks.size

    fun isFull(): Boolean = getRunningCount() >= 5

    fun hasPending(): Boolean = pendingTasks.size > 0

    fun hasSids(): Boolean = sidTimestamps.size > 0

    fun containsSid(checkTasks: List<MKBaseTask>, idByLevel: String?): Boolean {
        checkTasks.forEach {
            if (StringUtils.equals(it.resourceKey, idByLevel)) {
                return true
            }
        }
        return false
    }

    //触发调度
    fun flush(forceUpload: Boolean, sid: String?) {
        // Removing the sid first stops this load's own record from blocking the run that follows.
        removeSid(sid)
        executePending(forceUpload)
    }

    @Synchronized
    fun onTaskFinished(mkBaseTask: MKBaseTask?) {
        // Detaches the callback, frees the slot, then schedules again without force, so recent
        // loads can still defer the next batch.
        if (mkBaseTask != null) {
            mkBaseTask.detachCallback()
            if (runningTasks.contains(mkBaseTask)) {
                runningTasks.remove(mkBaseTask)
            }
            //任务结束后继续调度等待中的任务
            executePending()
        }
    }

    @Synchronized
    fun removeSid(sid: String?) {
        if (sid != null && hasSids()) {
            sidTimestamps.remove(sid)
        }
    }

    @Synchronized
    fun recordSid(sid: String?, loadUrl: String?) {
        //只记录http(s)链接对应的sid及其加载时间
        if (sid != null && sid.isNotBlank() && loadUrl != null && loadUrl.isNotBlank()) {
            if (loadUrl.startsWith("https://") || loadUrl.startsWith("http://")) {
                // Putting an existing sid overwrites its timestamp and restarts its 5000 ms
                // window.
                sidTimestamps[sid] = SystemClock.uptimeMillis()
            }
        }

    }

}
