/*
 * Builds nested directory paths under a request's home directory, and forwards exceptions to the
 * request's error handler. The two path builders append the same segments in the same order. The
 * ResourceResult version takes the home directory from its request, but the identity and versions
 * from the result itself.
 */
@file:JvmName("ExtKt")

package com.talvetra.android.module.mlnpm

import com.galravan.runtime.MomoRuntime
import java.io.File

/**
 * 根据ResourceRequest 拼接路径（本地路径和资源同名）
 * ID：实体ID
 * MAJOR： 实体ID+主版本号
 * FULL：  实体ID+主版本号+子版本号+系统类型(32or64)
 * */
fun ResourceRequest.combineFilePath(type: CombineType): String {
    val separator = File.separator
    val sb = StringBuilder(homeDirectory + separator + identity)

    if (type != CombineType.ID) {
        sb.append(separator).append(majorVersion)
    }
    if (type == CombineType.FULL) {
        // For example, with separator "/", homeDirectory "/h", identity "p", majorVersion 2 and
        // subVersion 3, FULL gives "/h/p/2/3/x64" on a 64-bit runtime, MAJOR gives "/h/p/2" and ID
        // gives "/h/p"; the bitness is checked on each call.
        sb.append(separator).append(subVersion).append(separator).append(if (MomoRuntime.isRuntime64Bit()) "x64" else "x32")
    }
    return sb.toString()
}

fun ResourceResult.combineFilePath(type: CombineType): String {
    val separator = File.separator
    val sb = StringBuilder(request.homeDirectory + separator + this.identity)

    if (type != CombineType.ID) {
        sb.append(separator).append(majorVersion)
    }
    if (type == CombineType.FULL) {
        sb.append(separator).append(subVersion).append(separator).append(if (MomoRuntime.isRuntime64Bit()) "x64" else "x32")
    }
    return sb.toString()
}

fun handleException(request: ResourceRequest, t: Throwable) {
    request.errorHandler.onException(request, t)
}
