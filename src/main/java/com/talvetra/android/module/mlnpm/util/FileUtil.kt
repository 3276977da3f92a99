/*
 * Extracts a zip stream into a directory, rejecting entries with an unsafe prefix or a canonical
 * path outside it; every folder receiving a file also gets an empty .nomedia marker.
 */
package com.talvetra.android.module.mlnpm.util

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object FileUtil {

    private val unsafePrefixes = arrayOf(
        "../", "~/"
    )

    @Throws(Exception::class)
    fun unzip(path: String, inputStream: InputStream?) {
        unzipWithoutModifyTime(path, inputStream)
    }


    @Throws(Exception::class)
    fun unzipWithoutModifyTime(path: String, inputStream: InputStream?) {
        ZipInputStream(BufferedInputStream(inputStream)).use { zipInputStream ->
            var entry: ZipEntry?
            while (zipInputStream.nextEntry.also { entry = it } != null) {
                val name = entry!!.name
                if (!isSafePath(name)) {
                    throw IllegalArgumentException("unsecurity zipfile!")
                }

                val file = File(path, name)
                // Second guard after the prefix check: catches names that resolve outside path in
                // ways the substring check misses, for example through symlinks.
                if (!isInsideDir(File(path, "."), file)) {
                    throw IllegalArgumentException("unsecurity zipfile!")
                }
                if (entry!!.isDirectory) {
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                } else {
                    val fileParent = File(file.parent)
                    if (!fileParent.exists()) {
                        fileParent.mkdirs()
                    }
                    // Android's media scanner skips folders containing .nomedia, so extracted
                    // files stay out of media listings.
                    val nomediaFile = File(fileParent, ".nomedia")
                    if (!nomediaFile.exists()) {
                        nomediaFile.createNewFile()
                    }
                    writeStreamToFile(file, zipInputStream)
                    zipInputStream.closeEntry()
                }
            }
        }
    }

    fun isSafePath(name: String): Boolean {
        for (unsafePrefix in unsafePrefixes) {
            if (name.contains(unsafePrefix)) {
                return false
            }
        }
        return true
    }


    private fun isInsideDir(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        // Appending the separator stops sibling matches: base /data/x gives prefix /data/x/, so
        // /data/x2/f is rejected.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val filePath = file.canonicalPath
        return filePath == basePath || filePath.startsWith(prefix)
    }

    @Throws(Exception::class)
    fun writeStreamToFile(f: File, _is: InputStream) {
        val buf = ByteArray(BUFFSIZE)
        BufferedOutputStream(FileOutputStream(f), BUFFSIZE).use { outputSource ->
            var len: Int
            // On a ZipInputStream, read returns -1 at the end of the current entry, so only that
            // entry's bytes are written.
            while (_is.read(buf, 0, BUFFSIZE).also { len = it } != -1) {
                outputSource.write(buf, 0, len)
            }
            outputSource.flush()
        }
    }

    private const val BUFFSIZE = 1024 * 8
}
