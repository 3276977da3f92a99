/*
 * Resolves a local directory for every dependency group by trying a chain of local and remote
 * sources, then resolves widget paths inside those groups. The overridden entry points block their
 * caller while the work runs on one shared worker thread, and preloadScriptDependence queues the
 * same group resolution without waiting. Each source step catches its own exceptions and returns a
 * DepSourceReturn. resolveAllGroups then collects the step errors into one ScriptLoadException
 * when no step yields a path. The backup and download steps both end by validating the same
 * offline directory that the first step checks.
 */
package com.ralrarix.fep_mlnpm.depend

import androidx.annotation.WorkerThread

import com.talvetra.mls.adapter.dependence.AbsDependenceFetcher
import com.talvetra.mls.adapter.dependence.DepGroup
import com.talvetra.mls.adapter.dependence.DepInfo
import com.talvetra.mls.util.LLog
import com.talvetra.mls.util.NetworkUtil
import com.talvetra.mls.utils.AppContext
import com.talvetra.mls.utils.ScriptLoadException
import com.talvetra.mls.wrapper.ScriptBundle
import com.ralrarix.fep_mlnpm.util.Verify

import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**MLSDependenceFetcher
 *
 * **依赖查找路径：**
 *    1. 本地已解压的离线包
 *    2. 已解压的 Assets 预埋包
 *    3. 解压 Assets 预埋包
 *    4. 解压备份包
 *    5. 下载远程包
 *    以上步骤全失败会抛出异常
 */
class MLSDependenceFetcher : AbsDependenceFetcher() {

    /**
     * Shared by every instance, so all fetchers queue their work onto the same worker thread.
     */
    companion object {

        /**
         * One core thread, one max thread and an unbounded queue, so queued resolutions run one at
         * a time in submission order and two groups are never resolved at once.
         */
        private val dispatcher =
            ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, LinkedBlockingQueue()).asCoroutineDispatcher()
        /**
         * SupervisorJob keeps a failed preload coroutine from cancelling the scope or the blocking
         * calls that later run in it.
         */
        private val scope = CoroutineScope(SupervisorJob() + dispatcher)

        /**
         * 解压预埋包，并检查解压后的目录
         */
        public fun unzipPresetGroup(group: DepGroup): DepSourceReturn {
            // Extraction errors are caught here and turned into an error result whose prefix is
            // "assets:". For a group whose c() is "core" and d() is "2", the error reads "core-2
            // assets:<message>".
            val lastReturn = try {
                // 尝试解压并使用业务端指定的预置包
                LLog.logDep(this@Companion, "尝试解压预埋包")
                DependenceFileHelper.extractFromAssets(group)
                // After extraction, the result comes from checkUnzippedAssetsDir, which validates
                // the same asset directory that step 2 of resolveAllGroups reads.
                checkUnzippedAssetsDir(group)
            } catch (e: Exception) {
                LLog.logThrowable(e, "unzipAssetFileIfExist ${group.c()}-${group.d()}")
                DepSourceReturn("${group.c()}-${group.d()} assets:${e.message}", null)
            }
            return lastReturn
        }

        /**
         * 在后台预加载脚本目录对应的依赖，失败时忽略
         */
        fun preloadScriptDependence(
            scriptRoot: File
        ) {
            // Returns at once. A missing source root, a null from b.a or any exception inside the
            // try ends the preload with no effect on later loads.
            scope.launch {
                val sourceId = DependenceFileHelper.findSourceRootDir(scriptRoot.absolutePath, false) ?: return@launch
                try {
                    val depInfo = b.a(sourceId) ?: return@launch
                    resolveAllGroups(depInfo)
                } catch (e: Exception) {
                    // 预加载失败不影响后续加载
                }
            }
        }

        /**
         * Must run off the main thread because it unzips, downloads and checks files. Steps stop
         * at the first one that yields a non-null path. For example, if step 1 fails and step 2
         * succeeds, steps 3 to 5 are skipped and the path is passed to group.e. Groups are handled
         * in order, so a throw on one group leaves the groups before it already set and the groups
         * after it untouched.
         */
        @WorkerThread
        public fun resolveAllGroups(depInfo: DepInfo) {
            for (group in depInfo.a()) {
                // A new buffer is made for each group, so the exception message lists only that
                // group's failures, headed by the current network state.
                val errorMsg = StringBuilder()
                errorMsg.append("\n当前网络状态：${NetworkUtil.b(AppContext.getContext())}\n")
                // 1、尝试使用本地已解压的离线包
                val lastReturn = checkOfflineGroupDir(group)
                // A blank error only decides what gets logged. Whether a step succeeded is decided
                // by its path being non-null.
                if (lastReturn.error.isNullOrBlank()) {
                    LLog.logDep(this@Companion, "成功使用离线包 ${group.c()}-${group.d()}：$lastReturn")
                } else {
                    errorMsg.append("${lastReturn.error}\n")
                }
                var localRootPath = lastReturn.path

                // 2、尝试直接使用已解压缓存的预置包
                if (localRootPath == null) {
                    val lastReturn1 = checkUnzippedAssetsDir(group = group)
                    if (lastReturn1.error.isNullOrBlank()) {
                        LLog.logDep(this@Companion, "成功使用解压好的预埋包 ${group.c()}-${group.d()}：$lastReturn1")
                    } else {
                        errorMsg.append("${lastReturn1.error}\n")
                    }
                    localRootPath = lastReturn1.path
                }

                // 3、尝试使用指定的预置包
                if (localRootPath == null) {
                    val lastReturn2 = unzipPresetGroup(group)
                    if (lastReturn2.error.isNullOrBlank()) {
                        LLog.logDep(this@Companion, "成功解压并使用预埋包${group.c()}-${group.d()}：$lastReturn2")
                    } else {
                        errorMsg.append("${lastReturn2.error}\n")
                    }
                    localRootPath = lastReturn2.path
                }

                // 4、尝试使用备份包
                if (localRootPath == null) {
                    // Reached only when the preset asset package could not be used, so the backup
                    // package is a fallback to the preset one.
                    val lastReturn2 = unzipBackupGroup(group)
                    if (lastReturn2.error.isNullOrBlank()) {
                        LLog.logDep(this@Companion, "成功解压并使用备份包${group.c()}-${group.d()}：$lastReturn2")
                    } else {
                        errorMsg.append("${lastReturn2.error}\n")
                    }
                    localRootPath = lastReturn2.path
                }

                // 5、尝试下载远程预置包
                if (localRootPath == null) {
                    // The last resort. The downloaded file is then handled as a backup package.
                    val lastReturn2 = downloadFromRemoteUrl(group)
                    if (lastReturn2.error.isNullOrBlank()) {
                        LLog.logDep(this@Companion, "成功下载并使用离线包${group.c()}-${group.d()}：$lastReturn2")
                    } else {
                        errorMsg.append("${lastReturn2.error}\n")
                    }
                    localRootPath = lastReturn2.path
                }

                if (localRootPath == null) {
                    // Code -1002 means every source failed. The message carries all the errors
                    // collected for this group.
                    throw ScriptLoadException(
                        -1002, "${group.c()}:${group.b()}-- not found :$errorMsg",
                        IllegalAccessException("${group.c()}:${group.b()}-- not found :$errorMsg")
                    )
                } else {
                    group.e(localRootPath)
                }
            }
        }

        /**
         * 使用备份包
         * 1、解压备份包（如果存在），再检查离线包目录；
         * 2、如果在预埋包和备份包都存在的情况下，优先使用预埋包，如果有问题降级使用备份包；
         */
        public fun unzipBackupGroup(group: DepGroup): DepSourceReturn {
            // Backup extraction writes nothing of its own to the result; success depends on the
            // offline directory check that follows.
            val lastReturn = try {
                LLog.logDep(this@Companion, "尝试解压使用备份包${group.c()}-${group.d()}")
                // 使用备份包
                DependenceFileHelper.unzipBackupFileIfExist(group)
                checkOfflineGroupDir(group)
            } catch (e: Exception) {
                LLog.logThrowable(e, "unzipAssetFileIfExist ${group.c()}-${group.d()}")
                DepSourceReturn("${group.c()}-${group.d()} unzipBackupFile:${e.message}", null)
            }
            return lastReturn
        }

        /**
         * 下载远程包，再解压使用
         */
        public fun downloadFromRemoteUrl(group: DepGroup): DepSourceReturn {
            // Only failures of downloadGroup reach this catch, since unzipBackupGroup catches its
            // own errors. The error text includes the URL built from group.b() and group.d().
            val lastReturn = try {
                LLog.logDep(this@Companion, "尝试下载远程包${group.c()}-${group.d()}")
                DependenceFileHelper.downloadGroup(group)
                unzipBackupGroup(group)
            } catch (e: Exception) {
                LLog.logThrowable(e, "downloadFromRemoteUrl ${group.c()}-${group.d()}")
                DepSourceReturn(
                    "${group.c()}-${group.d()} downloadFailed!\n" +
                            "error:${e.message}\n" +
                            "url: ${DependenceFileHelper.buildDownloadUrl(group.b(), group.d())}",
                    null
                )
            }
            return lastReturn
        }

        /**
         * 使用本地离线包路径，校验通过则使用该路径
         */
        public fun checkOfflineGroupDir(group: DepGroup): DepSourceReturn {
            val lastReturn = try {
                LLog.logDep(this@Companion, "尝试使用离线包${group.c()}-${group.d()}")
                // 离线包路径
                val localGroupRootPath = DependenceFileHelper.getDepOfflineDir(group.c(), group.b(), group.d(), isAsset = false)
                // A throw from verification rejects the directory, so the caller moves on to the
                // next source.
                Verify.verifyAndCleanup(group.b(), File(localGroupRootPath))
                DepSourceReturn(null, localGroupRootPath)
            } catch (e: Exception) {
                LLog.logThrowable(e, "checkLocalOfflineGroupDir $group 失败 ")
                DepSourceReturn("${group.c()}-${group.d()} offline:${e.message}", null)
            }
            return lastReturn
        }

        /**
         * 使用已解压的 Assets 预埋包路径，校验通过则使用该路径
         */
        public fun checkUnzippedAssetsDir(group: DepGroup): DepSourceReturn {
            val lastReturn = try {
                LLog.logDep(this, "尝试使用Assets解压包 ${group.c()}-${group.d()}")
                // Same check as checkOfflineGroupDir, but against the directory for unzipped
                // assets.
                val path = DependenceFileHelper.getDepOfflineDir(group.c(), group.b(), group.d(), isAsset = true)
                Verify.verifyAndCleanup(group.b(), File(path))
                DepSourceReturn(null, path)
            } catch (e: Exception) {
                LLog.logThrowable(e, "checkAssetUnzippedGroupDir ${group.c()}-${group.d()}")
                DepSourceReturn("${group.c()}-${group.d()} unzippedAssets:${e.message}", null)
            }
            return lastReturn
        }

    }

    override fun fetchLocalDependence(scriptBundle: ScriptBundle): Boolean {
        // Blocks the calling thread until prepareDependencies finishes on the single worker
        // thread, then returns its Boolean result.
        return runBlocking(scope.coroutineContext) {
            LocalDepHelper.prepareDependencies(scriptBundle)
        }
    }

    /**
     * Matches each widget's dependency to a repository group by equal c() and d(). The first
     * widget that fails throws code -1003 and stops the loop; widgets handled before it keep their
     * paths.
     */
    override fun findWidgetPath(depInfo: DepInfo) {
        runBlocking(scope.coroutineContext) {
            val repositories = depInfo.a()
            depInfo.widgets.forEach { (rootPath, dependency) ->
                val group = repositories.find { it.c() == dependency.b().c() && it.d() == dependency.b().d() }
                val path = if (group != null) LocalDepHelper.findLocalLuaPath(group.a(), dependency) else null

                // A non-null path implies a group was found, so f is called only when both lookups
                // succeeded.
                if (path != null) {
                    dependency.f(path)
                }

                // Checked before the path, so a missing group gives the group-specific message
                // instead of the path one.
                if (group == null) {
                    throw ScriptLoadException(-1003,
                        "widget:$dependency" + "所属的group:${dependency.b()}" + "未找到",
                        null)
                }

                if (path == null) {
                    throw ScriptLoadException(-1003,
                        "widget:$dependency 的路径未找到,group:$group", null)
                }
            }
        }
    }

    /**
     * Constant value exposed through the d() override; nothing in this class changes it.
     */
    private val priority = 1
    override fun d(): Int = priority

    /**
     * Runs resolveAllGroups on the worker thread and blocks until it ends. A ScriptLoadException
     * from it reaches the caller.
     */
    override fun prepareAllGroup(depInfo: DepInfo) {
        runBlocking(scope.coroutineContext) {
            resolveAllGroups(depInfo)
        }
    }

    /**
     * 依赖来源的查找结果
     *
     * @param error 失败的原因，只有失败才有值
     * @param path 依赖所在的路径，只有成功才有值
     */
    public data class DepSourceReturn(val error: String?, val path: String?)
}
