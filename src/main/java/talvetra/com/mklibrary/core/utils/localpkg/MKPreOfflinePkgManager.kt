/*
 * Unpacks bundled offline packages from assets into each bid's package directory, one bid at a
 * time. preparePackages collects the bids that unzipped successfully and always hands that list to
 * the listener, even if the loop throws.
 */
package talvetra.com.mklibrary.core.utils.localpkg

import android.content.Context
import com.galravan.mdlog.MDLog
import com.talvetra.mmutil.StringUtils
import com.talvetra.mmutil.app.AppContext
import talvetra.com.mklibrary.core.offline.OfflineUtils

object MKPreOfflinePkgManager {
    private val TAG = "MKPreOfflinePkgManager"
    private fun preparePackage(bid: String, assertRelativeDir: String, finishedPkgs: MutableList<String>) {
        try {
            val destFile = OfflineUtils.packageDir(bid)
            // A directory that already has content counts as prepared and is left as is, but that
            // bid is not added to the finished list.
            if (destFile.isDirectory && destFile.exists()) {
                val files = destFile.listFiles()
                if (files != null && files.isNotEmpty()) {
                    return
                }
            }
            if (!destFile.exists()) {
                destFile.mkdirs()
            }
            // A non-blank assets folder gets a trailing slash, so bid "x" in folder "pkgs" is read
            // from "pkgs/x.zip". An empty folder gives just "x.zip".
            val relPath = when {
                StringUtils.isNotBlank(assertRelativeDir) -> assertRelativeDir + "/"
                else -> assertRelativeDir
            }
            val context: Context = AppContext.requireContext()
            val result = AssertsZipUtils.unzipAsset(context, "$relPath$bid.zip", destFile.absolutePath, false)
            if (result) {
                finishedPkgs.add(bid)
                MDLog.i(TAG, "mira------准备离线包成功 $bid")
            } else {
                MDLog.i(TAG, "mira------准备离线包失败$bid")
                // A failed unzip deletes the directory, so a partly filled one is not later taken
                // for a prepared package.
                destFile.deleteRecursively()
            }
        } catch (ex: Exception) {
            MDLog.printErrStackTrace(TAG, ex)
        }
    }

    @Throws(Exception::class)
    suspend fun preparePackages(packages: List<String>, assertRelativeDir: String, listener: MKLocalOfflinePkgListener?) {
        val finishedPkgs = arrayListOf<String>()
        try {
            packages.forEach {
                preparePackage(it, assertRelativeDir, finishedPkgs)
            }
        } catch (ex: Throwable) {
            MDLog.printErrStackTrace(TAG, ex)
        } finally {
            listener?.onPackagesReady(finishedPkgs)
        }
    }
}
