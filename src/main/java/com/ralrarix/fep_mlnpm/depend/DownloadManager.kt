/*
 * Streams a dependency zip over HTTP into a local file, using the client from FepManager.config.
 */
package com.ralrarix.fep_mlnpm.depend

import com.ralrarix.fep_mlnpm.FepManager
import com.ralrarix.fep_mlnpm.util.FepRuntime
import java.io.File
import okhttp3.Request
import okio.Okio

object DownloadManager {

    /**
     * 下载依赖的 zip 包并写入到本地文件
     */
    fun downloadFile(url: String, filePath: String) {
        // Without a configured client, nothing is downloaded and no error is raised.
        val okClient = FepManager.config?.client ?: return

        val request = Request.Builder().run {
            url(FepRuntime.localUrl(url))
            build()
        }
        // execute() blocks until the response arrives, so this must run off the main thread.
        val response = okClient.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            return
        }
        val body = response.body() ?: return

        val saveFile = File(filePath)
        if (saveFile.parentFile?.exists() == false) {
            saveFile.parentFile?.mkdirs()
        }
        if (!saveFile.exists()) {
            saveFile.createNewFile()
        }
        // Okio.sink opens the file for writing from the start, which replaces any earlier content;
        // the finally block closes the response even if writing fails.
        val sink = Okio.buffer(Okio.sink(saveFile))
        try {
            sink.use { it.writeAll(body.source()) }
        } finally {
            response.close()
        }
    }

}
