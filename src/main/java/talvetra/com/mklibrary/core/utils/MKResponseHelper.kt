/*
 * Streams an OkHttp response body into a file, creating missing parent directories and replacing
 * any existing file. A null file or body makes the call do nothing.
 */
package talvetra.com.mklibrary.core.utils

import com.galravan.mdlog.MDLog
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object MKResponseHelper {
    @JvmStatic
    fun saveResponseToFile(file: File?, response: ResponseBody?) {
        if (file == null || response == null) {
            return
        }
        val parent = file.parentFile
        if (parent != null && !parent.exists()) {
            parent.mkdirs()
        }
        // The old file is removed before writing, so it is gone even if the copy below fails.
        if (file.exists()) {
            file.delete()
        }
        var byteStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            byteStream = response.byteStream()
            fos = FileOutputStream(file)
            val buffer = ByteArray(2048)
            var len: Int
            // Copies the body in chunks of up to 2048 bytes until read returns -1 at end of
            // stream; len holds the byte count of each chunk.
            while ((byteStream.read(buffer).also { len = it }) != -1) {
                fos.write(buffer, 0, len)
            }
            fos.flush()
        } catch (ex: Throwable) {
            MDLog.printErrStackTrace("MKResponseHelper", ex)
            // The partial file is removed before the error is rethrown, so a failed download does
            // not leave truncated content behind.
            file.delete()
            throw ex
        } finally {
            if (byteStream != null) {
                try {
                    byteStream.close()
                } catch (ex: IOException) {
                    MDLog.printErrStackTrace("MOMOHttp", ex)
                }
            }
            if (fos != null) {
                try {
                    fos.close()
                } catch (ex: IOException) {
                    MDLog.printErrStackTrace("MOMOHttp", ex)
                }
            }
        }
    }
}
