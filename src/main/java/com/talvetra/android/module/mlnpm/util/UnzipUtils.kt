/*
 * Extracts a zip file from disk into a destination directory, creating it first, with the same
 * unsafe-prefix and canonical-containment checks as FileUtil before any entry is written.
 */
package com.talvetra.android.module.mlnpm.util

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.zip.ZipFile

object UnzipUtils {

    @Throws(IOException::class)
    fun copyStreamToFile(inputStream: InputStream, destFilePath: String) {

        // The output is closed in finally, but inputStream is left open; the caller owns it.
        val outputStream = BufferedOutputStream(
            FileOutputStream(destFilePath)
        )
        try {
            val bytesIn = ByteArray(4096)
            var read = inputStream.read(bytesIn)
            while (read  != -1) {
                outputStream.write(bytesIn, 0, read)
                read = inputStream.read(bytesIn)
            }
        } finally {
            outputStream.close()
        }

    }


    @Throws(IOException::class)
    fun unzip(zipFilePath: File, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        ZipFile(zipFilePath).use { zipFile ->
            val entries = Collections.list(zipFile.entries())
            for (entry in entries) {
                // reject entries whose path would leave destDirectory
                if (!FileUtil.isSafePath(entry.name)) {
                    throw IllegalArgumentException("unsecurity zipfile!")
                }
                val filePath = destDirectory + File.separator + entry.name
                // Appending /. makes the base canonicalise to destDirectory itself, e.g. /out/.
                // becomes /out, giving prefix /out/.
                if (!isInsideDir(File(destDirectory + File.separator + "."), File(filePath))) {
                    throw IllegalArgumentException("unsecurity zipfile!")
                }
                // An input stream is opened and closed for directory entries too, though only file
                // entries read it.
                zipFile.getInputStream(entry).use { entryInputStream ->
                    if (!entry.isDirectory) {
                        // if the entry is a file, extract it (zips need not list its folders)
                        File(filePath).parentFile?.mkdirs()
                        copyStreamToFile(entryInputStream, filePath)
                    } else {
                        File(filePath).mkdirs()
                    }
                }
            }
        }
    }

    /**
     * Copy of FileUtil's private check; an entry resolving exactly to the base directory passes.
     */
    private fun isInsideDir(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val filePath = file.canonicalPath
        return filePath == basePath || filePath.startsWith(prefix)
    }

}
