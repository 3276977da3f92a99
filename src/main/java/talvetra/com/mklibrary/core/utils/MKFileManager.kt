/*
 * Keeps an in-memory registry of local files keyed by MD5 content hash, plus a set of their paths.
 * insertFiles fills both, and getPathByMd5 and isLocalPath only read them.
 */
package talvetra.com.mklibrary.core.utils

import com.galravan.mdlog.MDLog
import com.talvetra.mmutil.MD5Utils
import com.talvetra.mmutil.task.MMDispatchers
import kotlinx.coroutines.withContext
import java.util.TreeSet

object MKFileManager {
    private val fileInfoMap = HashMap<String, MKFileInfo>()
    private var localPaths = TreeSet<String>()

    @JvmStatic
    fun toLocalUrl(path: String): String {
        // Puts exactly one slash between the prefix and the path: "a/b.png" and "/a/b.png" both
        // give the prefix followed by "/a/b.png".
        return "https://mk.localfile.talvetra.com" + if (!path.startsWith("/")) "/${path}" else path
    }

    @JvmStatic
    fun getPathByMd5(md5: String?): String? {
        return md5?.let { fileInfoMap[it]?.getPath() }
    }

    fun isLocalPath(path: String?): Boolean {
        return path?.let { localPaths.contains(it) } ?: false
    }

    @JvmStatic
    suspend fun insertFiles(paths: List<String>, onSuccess: ((List<String>) -> Unit)?) {
        val md5Data = arrayListOf<String>()
        val map = hashMapOf<String, MKFileInfo>()
        // A path whose hashing fails is logged and skipped, so the result list can be shorter than
        // paths. Files with equal content share one key, so the later path wins in the map while
        // the hash is listed twice.
        paths.forEach {
            try {
                val md5 = MD5Utils.getFileMD5(it)
                md5Data.add(md5)
                val item = MKFileInfo().apply {
                    setUrl(toLocalUrl(it))
                    setPath(it)
                }
                map[md5] = item
                item.getPath()?.apply {
                    localPaths.add(this)
                }
            } catch (ex: Throwable) {
                MDLog.printErrStackTrace("MKFileManager", ex)
            }
        }
        fileInfoMap.putAll(map)
        // The callback gets the hashes in input order, on the main dispatcher, after the map has
        // been merged.
        withContext(MMDispatchers.Main) { onSuccess?.invoke(md5Data) }
    }

}
