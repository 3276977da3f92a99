/*
 * Describes one resource to fetch, keyed by identity plus major and sub version, and built by
 * chaining with-methods that each return the same instance. Download and asset links can only be
 * set once a non-empty sub version exists, so withSubVersion has to be called before them. The
 * request also carries an optional result callback, a deferred and a cache policy, and download
 * hands the whole request to LuaProjectDownloader.submit.
 */
package com.talvetra.android.module.mlnpm

import java.io.File

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * 资源请求
 *
 * @property [identity] 唯一标识
 * @property [majorVersion] 主版本号
 * @property [subVersion] 子版本号
 * @property [forceRefresh] 强制更新
 * @property [originalRequest] 原始请求对象
 * @property [downloader] 用于外部自定义业务处理下载服务
 * @property [downloadLink] 下载地址
 * @property [deferred] 实际完成的任务
 * @property [errorHandler] 错误拦截器
 * @property [entryFile] 入口文件
 * @property [assetLink] 相对ASSET的文件下载地址
 * @property [homeDirectory] home目录
 *
 */
class ResourceRequest(
    val identity: String,
    val originalRequest: Any?,
    val downloader: (request: ResourceRequest) -> ResourceResult,
    val errorHandler: LuaProjectExceptionHandler,
    val homeDirectory: String
) {
    var majorVersion: String? = null

    var subVersion: String? = null

    var isForceRefresh: Boolean = false

    var downloadLink: String? = null
        private set

    var assetLink: String? = null
        private set

    var resultCallback: ((result: ResourceResult) -> Unit)? = null
        private set

    var deferred: CompletableDeferred<ResourceResult>? = null

    var entryFile: String = "index.lua"
        private set

    var cachePolicy: CachePolicy = CachePolicy.ASSET_OR_NET

    fun withMajorVersion(majorVersion: String?): ResourceRequest {
        this.majorVersion = majorVersion
        return this
    }

    fun withSubVersion(subVersion: String): ResourceRequest {
        this.subVersion = subVersion
        return this
    }

    fun withDownloadLink(downloadLink: String?): ResourceRequest {
        // check throws IllegalStateException when subVersion is null or empty, so calling this
        // before withSubVersion fails.
        check(!subVersion.isNullOrEmpty()) { "设置下载后的目标文件前 请指定相应具体子版本" }
        this.downloadLink = downloadLink
        return this
    }

    fun withAssetLink(assetLink: String?): ResourceRequest {
        check(!subVersion.isNullOrEmpty()) { "设置下载后的目标文件前 请指定相应具体子版本" }
        this.assetLink = assetLink
        return this
    }

    fun withEntryFile(entryFile: String): ResourceRequest {
        this.entryFile = entryFile
        return this
    }

    fun withResultCallback(proceed: ((result: ResourceResult) -> Unit)?): ResourceRequest {
        this.resultCallback = proceed
        return this
    }

    /**
     * Only the five constructor values are carried over; versions, links, entry file, cache
     * policy, callback and deferred all go back to their defaults.
     */
    fun copy(): ResourceRequest {
        return ResourceRequest(identity, originalRequest, downloader, errorHandler, homeDirectory)
    }

    /**
     * 标识与主、子版本号拼接而成的键
     */
    fun versionKey(): String {
        // Plain concatenation with no separator: null versions become the text "null", e.g. "a",
        // "1", null gives "a1null", and "a"+"12"+"3" collides with "a"+"1"+"23" as "a123".
        return identity + majorVersion + subVersion
    }

    val isDownloaded: Boolean get() {
        return if (identity.isNotEmpty()
            && !majorVersion.isNullOrEmpty()
            && !subVersion.isNullOrEmpty()
        ) {
            // Asks the disk only when identity and both versions are non-empty; otherwise the
            // result is false without building the path from combineFilePath(CombineType.FULL).
            File(combineFilePath(CombineType.FULL)).exists()
        } else false
    }

    /**
     * 开启下载
     */
    @FlowPreview
    @ExperimentalCoroutinesApi
    @InternalCoroutinesApi
    fun download(): CompletableDeferred<ResourceResult> {
        return LuaProjectDownloader.submit(this)
    }
}
