/*
 * Checks an unpacked package directory against verify JSON that maps relative file names to SHA-1
 * hex digests. verifyPackage and verifyAndCleanup build a PackageInfo from bid and the directory,
 * reject an invalid config or empty verify data, then call verifyFiles. verifyFiles rejects any
 * name resolving outside the directory, any missing or empty file and, when hashing is on, any
 * digest mismatch. Failures surface as VerifyFailedException, and verifyAndCleanup also calls
 * FileUtil.g on the directory before throwing.
 */
package com.ralrarix.fep_mlnpm.util

import android.text.TextUtils
import com.talvetra.mls.util.FileUtil
import com.ralrarix.fep_mlnpm.depend.PackageInfo
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest

object Verify {
    @Throws(VerifyFailedException::class)
    fun verifyPackage(
        bid: String,
        tempDir: File,
        packageFile: File? = null,
        checkFileHash: Boolean = true
    ) {
        val mBizPackageInfo = PackageInfo(bid, tempDir)
        if (!mBizPackageInfo.isConfigValid) {
            throw VerifyFailedException(mBizPackageInfo.configError)
        }
        // Null verify bytes become an empty array, so missing data hits the same verifyError as
        // empty data.
        val verifyBytes = (mBizPackageInfo.readVerifyJson() ?: ByteArray(0))
        val verifyJson = String(verifyBytes, Charsets.UTF_8)
        if (TextUtils.isEmpty(verifyJson)) {
            throw VerifyFailedException(mBizPackageInfo.verifyError)
        }
        try {
            verifyFiles(tempDir, verifyJson, checkFileHash)
        } catch (t: Throwable) {
            // Wraps everything from verifyFiles, including JSON parse errors and its own
            // VerifyFailedException.
            throw VerifyFailedException(t)
        }
    }

    @Throws(Exception::class)
    fun verifyFiles(dir: File, json: String, checkFileHash: Boolean) {
        val jsonObject = JSONObject(json)
        var md: MessageDigest? = null
        if (checkFileHash) {
            md = MessageDigest.getInstance("SHA-1")
        }
        // Both sides of the prefix test in isInsideDir are canonical, so names with ".." or
        // symlinks that lead outside are caught.
        val baseDir = dir.canonicalFile
        val fileIt = jsonObject.keys()
        while (fileIt.hasNext()) {
            val name = fileIt.next()
            val file = File(dir, name)
            if (!isInsideDir(baseDir, file)) {
                throw VerifyFailedException("file $name is outside of " + dir.absolutePath)
            }
            // Zero-length files fail even when hashing is off.
            if (!file.isFile || file.length() <= 0) {
                throw VerifyFailedException("file " + file.absolutePath + " is not file or empty")
            }
            // 校验文件HASH
            if (checkFileHash) {
                val verifyCode = jsonObject.optString(name)
                if (TextUtils.isEmpty(verifyCode)) {
                    throw VerifyFailedException("verify code for file $name is empty!")
                }
                val content = FileUtil.fastReadBytes(file)
                // digest() resets the shared MessageDigest, so each file gets its own independent
                // hash.
                md!!.update(content)
                val fileVerifyCode = SecurityUtils.bytesToHex(md.digest())
                // This is an exact string match, so the JSON value must equal the bytesToHex
                // output character for character, including letter case.
                if (verifyCode != fileVerifyCode) {
                    throw VerifyFailedException("code is not the same for file:  ${file.absolutePath}")
                }
            }
        }
    }

    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.path
        // The trailing separator stops "/a/pkg" from matching "/a/pkg2/x".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    // Same as verifyPackage, but deletes the unpacked directory (and the package file) when verification fails
    @Throws(VerifyFailedException::class)
    fun verifyAndCleanup(
        bid: String,
        tempDir: File,
        packageFile: File? = null,
        checkFileHash: Boolean = true
    ): Boolean {
        val mBizPackageInfo = PackageInfo(bid, tempDir)
        if (!mBizPackageInfo.isConfigValid) {
            FileUtil.g(tempDir)
            packageFile?.delete()
            throw VerifyFailedException(mBizPackageInfo.configError)
        }
        val verifyBytes = (mBizPackageInfo.readVerifyJson() ?: ByteArray(0))
        val verifyJson = String(verifyBytes, Charsets.UTF_8)
        if (TextUtils.isEmpty(verifyJson)) {
            FileUtil.g(tempDir)
            packageFile?.delete()
            throw VerifyFailedException(mBizPackageInfo.verifyError)
        }
        try {
            verifyFiles(tempDir, verifyJson, checkFileHash)
            // True means the hashes were checked. False means only presence and size were checked.
            return checkFileHash
        } catch (t: Throwable) {
            FileUtil.g(tempDir)
            throw VerifyFailedException(t)
        }
    }
}
