/*
 * Looks for an already unpacked package on disk and returns it when ready, otherwise passes the
 * request down the chain. A downloaded request is checked at its full path. Otherwise, unless the
 * policy is ONLY_NET, it takes the highest subversion directory under the requested major version,
 * first choosing the highest major version directory under the ID path when none is given. Forced
 * refreshes skip the disk entirely.
 */
package com.talvetra.android.module.mlnpm.interceptor

import com.talvetra.android.module.mlnpm.CachePolicy
import com.talvetra.android.module.mlnpm.CombineType
import com.talvetra.android.module.mlnpm.ResourceRequest
import com.talvetra.android.module.mlnpm.ResourceResult
import com.talvetra.android.module.mlnpm.combineFilePath
import com.talvetra.android.module.mlnpm.base.Interceptor
import java.io.File

class DiskFinder : Interceptor {
    override fun intercept(chain: Interceptor.Chain): ResourceResult {
        var request = chain.request()
        if (request.isForceRefresh) {
            return chain.proceed(chain.request())
        }
        // 已下载时直接使用完整路径
        if (request.isDownloaded) {
            val resourceResult = ResourceResult(request)
            resourceResult.filePath = resourceResult.combineFilePath(CombineType.FULL)
            // A downloaded request whose files are not ready is not searched further; it goes
            // straight to proceed.
            if (resourceResult.isReady) {
                return resourceResult
            }
        } else if (request.cachePolicy != CachePolicy.ONLY_NET) {
            val majorVersion = request.majorVersion
            if (!majorVersion.isNullOrEmpty()) {
                val result = findLatestSubversion(request)
                // A subversion that is found but not ready falls through to proceed rather than
                // trying a lower one.
                if (result != null && result.isReady) {
                    return result
                }
            } else {
                // 找到本地按名称排序最新的主版本号
                val parentFile = File(request.combineFilePath(CombineType.ID))
                if (parentFile.exists()) {
                    // Directory names are compared by numeric segments in descending order, so
                    // 10 is picked over 9.
                    parentFile.listFiles { file -> file.isDirectory }
                        ?.sortedWith { file1, file2 -> compareVersionNames(file2.name, file1.name) }
                        ?.firstOrNull()
                        ?.let {
                            // This writes the chosen major version into the shared request, so
                            // findLatestSubversion and later interceptors see it.
                            request.majorVersion = it.name
                            val result = findLatestSubversion(request)
                            if (result != null && result.isReady) {
                                return result
                            }
                        }
                }
            }
        }
        return chain.proceed(request)
    }

    /**
     * Picks the subversion directory with the highest version under the major path. Returns null
     * when that path or any subdirectory is missing. The caller checks readiness.
     */
    fun findLatestSubversion(request: ResourceRequest): ResourceResult? {
        val majorPath = request.combineFilePath(CombineType.MAJOR)
        val majorFile = File(majorPath)
        if (majorFile.exists()) {
            val list = majorFile.listFiles { file -> file.isDirectory }
                ?.sortedWith { file1, file2 -> compareVersionNames(file2.name, file1.name) }
            list?.run {
                firstOrNull()?.let { firstVersion ->
                    return ResourceResult(request).apply {
                        subVersion = firstVersion.name
                        filePath = combineFilePath(CombineType.FULL)
                    }
                }
            }
        }
        return null
    }

    /**
     * Compares dot-separated names segment by segment: numerically when both segments parse as
     * Long, otherwise as strings, with a missing segment read as empty. Example: 1.10 against 1.9
     * compares 10 with 9, which is positive; 1.2 against 1.2.0 compares empty with 0, so 1.2 sorts
     * lower.
     */
    private fun compareVersionNames(a: String, b: String): Int {
        val pa = a.split('.')
        val pb = b.split('.')
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val sa = pa.getOrNull(i) ?: ""
            val sb = pb.getOrNull(i) ?: ""
            val na = sa.toLongOrNull()
            val nb = sb.toLongOrNull()
            val c = if (na != null && nb != null) na.compareTo(nb) else sa.compareTo(sb)
            if (c != 0) return c
        }
        return 0
    }
}
