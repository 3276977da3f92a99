/*
 * Holds the outcome of a ResourceRequest, copying its identity, versions and entry file through
 * nullToEmpty at construction. A result counts as ready only when filePath is non-empty and names
 * an existing file, and moveTo renames that file to a new location.
 */
package com.talvetra.android.module.mlnpm

import com.talvetra.android.module.mlnpm.util.nullToEmpty

import java.io.File

class ResourceResult(
    val request: ResourceRequest
) {
    val identity: String = request.identity

    var majorVersion: String = request.majorVersion.nullToEmpty()

    var subVersion: String = request.subVersion.nullToEmpty()

    var error: Throwable? = null
        private set

    var filePath: String = ""

    var pendingFile: String? = null
        private set

    val entryFile: String = request.entryFile.nullToEmpty()

    val isReady: Boolean get() {
        return filePath.isNotEmpty() && File(filePath).exists()
    }

    fun withError(error: Throwable): ResourceResult {
        this.error = error
        return this
    }

    fun clearFilePath() {
        filePath = ""
    }

    fun withPendingFile(pendingFile: String): ResourceResult {
        // Same rule as on the request, but subVersion here is the copy taken at construction
        // unless it was reassigned later.
        check(subVersion.isNotEmpty()) { "设置下载后的目标文件前 请指定相应具体子版本" }
        this.pendingFile = pendingFile
        return this
    }

    fun moveTo(target: String): Boolean {
        // Throws if the source is missing or the target exists; otherwise returns renameTo's
        // result, and filePath still points at the old path afterwards.
        if (!File(filePath).exists()) throw NoSuchFileException(File(filePath))
        if (File(target).exists()) throw FileAlreadyExistsException(File(target))
        return File(filePath).renameTo(File(target))
    }
}
