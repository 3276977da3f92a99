/*
 * Extracts a zip that ships in the app assets into a target directory, one entry at a time.
 * unzipAsset wraps extractZipEntries: any Exception becomes a logged false, and true is returned
 * once extraction finishes. A null asset name yields false there, while extractZipEntries simply
 * returns. When nomedia is set, each directory that receives a file also gets an empty .nomedia
 * file.
 */
package talvetra.com.mklibrary.core.utils.localpkg

import android.content.Context
import com.galravan.mdlog.MDLog
import com.talvetra.mmutil.FileUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * 解压Zip工具类
 */
object AssertsZipUtils {
    fun unzipAsset(context: Context, zipFile: String?, targetDir: String?, nomedia: Boolean): Boolean {
        try {
            zipFile?.run {
                extractZipEntries(context, zipFile, targetDir, nomedia)
                return true
            }
        } catch (ex: Exception) {
            MDLog.printErrStackTrace("ZIP", ex)
        }
        return false
    }

    @Throws(IOException::class)
    fun extractZipEntries(context: Context, zipFile: String?, targetDir: String?, nomedia: Boolean) {
        if (zipFile == null) {
            return
        }
        val zipInputStream = ZipInputStream(context.assets.open(zipFile))
        try {
            var entry: ZipEntry? = null
            while (zipInputStream.nextEntry.also { entry = it } != null) {
                var bos: BufferedOutputStream? = null
                try {
                    var len = 0
                    val buffer = ByteArray(1024 * 4)
                    val fileName: String = entry?.name ?: ""
                    FileUtil.checkEntryName(fileName)
                    // If targetDir is null, File(null, name) resolves the entry name on its own.
                    val outFile = File(targetDir, fileName)
                    // Directory entries only create the folder and then skip to the next entry.
                    // The finally block still runs, with bos still null.
                    if (entry?.isDirectory == true) {
                        if (!outFile.exists()) {
                            outFile.mkdirs()
                        }
                        continue
                    }
                    // Parents are created here too, because a zip may list a file without a
                    // separate entry for its directory.
                    val outFileDir = File(outFile.parent)
                    if (!outFileDir.exists()) {
                        outFileDir.mkdirs()
                    }
                    if (nomedia) {
                        val nomediaFile = File(outFileDir, ".nomedia")
                        if (!nomediaFile.exists()) {
                            nomediaFile.createNewFile()
                        }
                    }
                    bos = BufferedOutputStream(FileOutputStream(outFile), 1024 * 4)
                    // ZipInputStream.read stops at the end of the current entry, so this loop
                    // copies exactly one file's bytes.
                    while (zipInputStream.read(buffer, 0, 1024 * 4).also { len = it } != -1) {
                        bos.write(buffer, 0, len)
                    }
                    bos.flush()
                } finally {
                    try {
                        bos?.close()
                    } catch (ex: Throwable) {
                        MDLog.printErrStackTrace("ZIP", ex)
                    }
                }
            }
        } finally {
            zipInputStream.close()
        }
    }
}
