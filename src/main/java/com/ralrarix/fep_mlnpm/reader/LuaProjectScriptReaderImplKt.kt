/*
 * Resolves a script's entry file under a resource result's directory, with a config.json fallback,
 * and wraps bundle parsing and main-thread execution.
 */
package com.ralrarix.fep_mlnpm.reader

import com.talvetra.android.module.mlnpm.ResourceResult
import com.talvetra.android.module.mlnpm.exists
import com.talvetra.android.module.mlnpm.handleException
import com.talvetra.android.module.mlnpm.ifFileMissing
import com.talvetra.mls.utils.ScriptBundleParseUtils
import com.talvetra.mls.wrapper.ScriptBundle
import com.ralrarix.fep_mlnpm.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.URI

fun ResourceResult.getEntryFile(srcURI: URI): File? {
    val baseDir = filePath
    var entryFile: File? = null
    runCatching {
        val file = File(baseDir, srcURI.host + srcURI.path)
        file.exists { entryFile = this }
        // Fall back to the entry path declared in config.json
        file ifFileMissing {
            File(baseDir, "config.json").exists {
                val jsonStr = FileUtil.readFileToString(this)
                val json = JSONObject(jsonStr)
                // The last segment is the receiver's own entryFile property, not the local
                // variable.
                File(baseDir, json.optString("url") + "sources/" + this@getEntryFile.entryFile).exists {
                    entryFile = this
                }
            }
        }
        file
    }.onFailure { handleException(request, it) }
    return entryFile
}

fun parseBundle(oldUrl: String, localPath: String): ScriptBundle =
    ScriptBundleParseUtils.getInstance().parseToBundle(oldUrl, localPath)

/**
 * Returns a Deferred from GlobalScope, so the block is not cancelled with any caller's scope.
 */
inline fun <T> runInMain(crossinline block: () -> T) =
    GlobalScope.async { withContext(Dispatchers.Main) { block() } }
