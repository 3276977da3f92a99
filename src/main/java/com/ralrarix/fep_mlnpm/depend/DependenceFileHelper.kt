/*
 * Lays out and fills the per-architecture dependence folders: a root with assets, offline and
 * backup subfolders, the first two created lazily on first access. Dependency zips are downloaded
 * into backup under a name built from name, bid and version. Either that backup or a matching
 * bundled asset is then passed to FileUtil.B together with the versioned target folder.
 * findSourceRootDir later resolves a filled folder to its sources directory through config.json,
 * and caches the answer per folder path. Both folder placement and download URLs follow the same
 * branch on Globals.w0(), so they switch between 32 and 64 together.
 */
package com.ralrarix.fep_mlnpm.depend

import androidx.annotation.WorkerThread
import com.talvetra.mls.MLSEngine
import com.talvetra.mls.adapter.dependence.DepGroup
import com.talvetra.mls.util.FileUtil
import com.talvetra.mls.util.LLog
import com.talvetra.mls.utils.AppContext
import com.ralrarix.fep_mlnpm.reader.StringConvertor
import java.io.File
import java.io.FileNotFoundException
import org.json.JSONObject
import org.luaj.vm2.Globals

/**
 * 管理依赖目录下文件的协助类
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
object DependenceFileHelper {

    /**
     * 依赖文件的根目录
     * 32位: {FileUtil.r()}/dependence/32/
     * 64位: {FileUtil.r()}/dependence/64/
     */
    private val DEP_ROOT_PATH: String by lazy {
        // The branch on Globals.w0() picks the 32 or 64 subfolder, which is the same choice
        // buildDownloadUrl makes for the zip suffix.
        val separator = File.separator
        val rootFile = File(
            FileUtil.r(),
            "dependence$separator${if (Globals.w0()) "32" else "64"}$separator"
        )
        // A regular file at this path would block mkdirs, so it is removed first; the assets and
        // offline roots below repeat this step.
        if (rootFile.isFile) rootFile.delete()
        if (!rootFile.exists()) rootFile.mkdirs()
        rootFile.absolutePath
    }

    /**
     * assets 资源的位置
     * 32位: {FileUtil.r()}/dependence/32/assets/
     * 64位: {FileUtil.r()}/dependence/64/assets/
     */
    private val DEP_ASSET_ROOT: String by lazy {
        // Reading DEP_ROOT_PATH here forces the root folder to be created before this subfolder.
        val rootFile = File(DEP_ROOT_PATH, "assets${File.separator}")
        if (rootFile.isFile) rootFile.delete()
        if (!rootFile.exists()) rootFile.mkdirs()
        rootFile.absolutePath
    }

    /**
     * offline 资源的位置
     * 32位: {FileUtil.r()}/dependence/32/offline/
     * 64位: {FileUtil.r()}/dependence/64/offline/
     */
    private val DEP_OFFLINE_ROOT: String by lazy {
        val rootFile = File(DEP_ROOT_PATH, "offline${File.separator}")
        if (rootFile.isFile) rootFile.delete()
        if (!rootFile.exists()) rootFile.mkdirs()
        rootFile.absolutePath
    }

    /**
     * 备份 zip 包的位置
     * 32位: {FileUtil.r()}/dependence/32/backup/
     * 64位: {FileUtil.r()}/dependence/64/backup/
     */
    private val DEP_FEP_BACKUP_ROOT: String by lazy {
        // Unlike the other roots, this path is only resolved and not created here;
        // DownloadManager.downloadFile makes the missing parent folders when the first zip is
        // saved.
        File(DEP_ROOT_PATH, "backup${File.separator}").absolutePath
    }

    /**
     * 获取备份根目录
     */
    private val backupRoot: String
        get() = DEP_FEP_BACKUP_ROOT

    /**
     * 根据名称、bid、版本号，构造 zip 包的文件名
     */
    fun buildZipFileName(
        name: String,
        bid: String,
        version: String
    ) = "$name-$bid-$version.zip"

    /**
     * 构造依赖下载的 url 地址
     */
    fun buildDownloadUrl(
        bid: String,
        version: String
    ): String {
        // Example: version 1.2.3 ends in 3, so with MLSEngine.e true the test host is used;
        // version 1.2.0, or MLSEngine.e false, gives the regular host.
        val host = if (MLSEngine.e && version.split(".").last() != "0") {
            /**
             * 测试环境且版本号最后一位非0时使用测试地址
             */
            "https://test-cdn.example/offline"
        } else {
            "https://cdn.example/offline"
        }
        val suffix = if (Globals.w0()) "32.zip" else "64.zip"
        // Example: bid abc, version 1.2.3 and w0() false give {host}/abc/abc-1.2.3-android-64.zip.
        return "$host/$bid/$bid-$version-android-$suffix"
    }

    /**
     * 获取依赖的存储目录路径
     * 目录结构为：{根目录path}/{name}-{identifier}/{version}/
     * @param isAsset 是否使用 assets 目录，true 使用 assets 目录，false 使用 offline 目录
     */
    fun getDepOfflineDir(name: String, identifier: String, version: String, isAsset: Boolean): String {
        // Each of the three parts must be non-blank, otherwise require throws
        // IllegalArgumentException with the message below.
        require(name.isNotBlank()) {
            "getDepOfflineDir name 为空"
        }
        require(identifier.isNotBlank()) {
            "getDepOfflineDir identifier 为空"
        }
        require(version.isNotBlank()) {
            "getDepOfflineDir version 为空"
        }
        // Example: name foo, identifier abc and version 1.0 resolve to {assets or offline
        // root}/foo-abc/1.0.
        val sourcePath = "$name-$identifier${File.separator}$version${File.separator}"
        val depRoot = if (isAsset) DEP_ASSET_ROOT else DEP_OFFLINE_ROOT
        val sourceDir = File(depRoot, sourcePath)
        // Only a file blocking the path is removed; the folder itself is not created here, so it
        // may still be absent when findSourceRootDir later checks it.
        if (sourceDir.isFile) {
            sourceDir.delete()
        }
        return sourceDir.absolutePath
    }

    /**
     * 下载依赖资源
     */
    fun downloadGroup(depGroup: DepGroup) {
        // b() is used as bid, c() as name and d() as version, the same order
        // unzipBackupFileIfExist uses, so the saved zip is found again under the same name.
        val downloadUrl = buildDownloadUrl(depGroup.b(), depGroup.d())
        val backupDir = backupRoot
        val zipFileName = buildZipFileName(depGroup.c(), depGroup.b(), depGroup.d())
        // The download runs on the calling thread and ends without a file if the config is unset
        // or the request fails.
        DownloadManager.downloadFile(downloadUrl, "$backupDir${File.separator}$zipFileName")
    }

    /**
     * 从 assets 中找到对应的依赖包并解压到 asset 目录
     */
    fun extractFromAssets(group: DepGroup) {
        // Lists libDir, and if that yields null or an empty array, lists it again with a trailing
        // separator; if there is still no listing, the call ends quietly.
        val assetNames = AppContext.getContext().assets.list(StringConvertor.libDir)?.takeIf { it.isNotEmpty() }
            ?: AppContext.getContext().assets.list(StringConvertor.libDir + File.separator)
            ?: return
        // The bid must match a whole dash-separated segment, so foo-abc-1.0.zip matches bid abc
        // but not bid ab; the first match in listing order wins.
        val assetName = assetNames.firstOrNull { it.split('-').contains(group.b()) } ?: return

        //复制到 asset 目录
        AppContext.getContext().assets.open(
            StringConvertor.libDir + File.separator + assetName
        ).use {
            // The opened asset stream and the assets-side target folder go to FileUtil.B, and use
            // closes the stream even if that call throws.
            FileUtil.B(getDepOfflineDir(group.c(), group.b(), group.d(), true), it)
        }
    }

    @Throws(FileNotFoundException::class)
    fun unzipBackupFileIfExist(group: DepGroup) {
        // Looks up the zip under the name that downloadGroup saved it with.
        val backupFile = File(backupRoot, buildZipFileName(group.c(), group.b(), group.d()))
        // A missing path, or a folder in its place, raises FileNotFoundException instead of
        // returning, so callers must catch it.
        if (!backupFile.exists() || !backupFile.isFile) {
            throw FileNotFoundException("unzipBackupFileIfExist:$backupFile 未找到")
        }
        backupFile.inputStream().use {
            // Unlike extractFromAssets, the target here is the offline folder, which
            // LocalDepHelper searches first.
            FileUtil.B(getDepOfflineDir(group.c(), group.b(), group.d(), false), it)
        }
    }

    /*
     * 缓存 depRoot -> sources 目录的绝对路径
     */
    private val sourceRootCache = HashMap<String, String>()

    @WorkerThread
    fun findSourceRootDir(depRoot: String, findCache: Boolean = true): String? {
        /**
         * 1、检查 sourceRootCache 中是否有值，有就返回
         */
        if (findCache) {
            // Entries are keyed by the depRoot string as passed, so the same folder given in a
            // different path form misses the cache.
            val cache = sourceRootCache[depRoot]
            // A cached path whose folder has since been deleted is ignored, and the lookup below
            // runs again and overwrites the entry if it succeeds.
            if (cache != null && File(cache).exists()) {
                return cache
            }
        }

        /**
         * 2、检查 depRoot 目录
         */
        val depRootFile = File(depRoot)
        if (!depRootFile.exists()) {
            LLog.logDep(
                this,
                "findSourceRootDir depRootFile:$depRoot 不存在"
            )
            return null
        }

        if (!depRootFile.isDirectory) {
            LLog.logDep(
                this,
                "findSourceRootDir depRootFile:$depRoot 不是文件夹"
            )
            return null
        }

        /**
         * 3、读取 config.json 里面的 url ，找到其下的 sources 目录
         */
        val configJson = File(depRootFile, "config.json")
        try {
            val jsonString = configJson.readText()
            val url = JSONObject(jsonString).optString("url")
            // The url field is a path relative to depRoot; for url dist the result is
            // {depRoot}/dist/sources.
            val sourceRoot = File(File(depRoot, url), "sources")
            if (!sourceRoot.exists()
                || !sourceRoot.isDirectory
            ) {
                LLog.logDep(
                    this,
                    "findSourceRootDir sourceRoot:$sourceRoot 文件夹不存在"
                )
                // Failures are not cached, so each later call reads config.json again.
                return null
            }

            val sourceRootDirPath = sourceRoot.absolutePath
            sourceRootCache[depRoot] = sourceRootDirPath
            return sourceRootDirPath
        } catch (e: Exception) {
            // A missing config.json or invalid JSON ends here; the log records whether the file
            // existed, and null is returned.
            LLog.logDep(
                this,
                "findSourceRootDir configJson 解析失败:\nexist:${configJson.exists()}\ne:${e}"
            )
        }
        return null
    }
}
