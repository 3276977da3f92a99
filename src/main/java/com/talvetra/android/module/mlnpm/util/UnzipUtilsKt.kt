/*
 * Extracts the zip file at the receiver path and deletes that archive afterwards.
 */
package com.talvetra.android.module.mlnpm.util

import java.io.File
import java.util.Objects

internal fun String?.nullToEmpty() = this ?: ""

@Throws(Exception::class)
fun String?.unzipFile(destDirectory: String) {
    val file = File(Objects.requireNonNull(this, "目标压缩文件路径为空"))
    if (!file.exists()) {
        throw NullPointerException("目标压缩文件不存在")
    }

    // finally deletes the archive even when extraction throws.
    try {
        UnzipUtils.unzip(file, destDirectory)
    } finally {
        file.delete()
    }
}
