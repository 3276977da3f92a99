/*
 * Moves crash data from disk to the server. uploadInBackground runs the crash pass on a
 * ThreadUtils worker, then the dump pass. When online, the crash pass claims the shared uploading
 * flag and walks the crash root three directory levels deep. It zips each non-empty crash
 * directory into the uploading directory and uploads it, then sweeps the uploading directory so
 * that zips left there get one last attempt. uploadFile decides success from the response body and
 * drives the retries.
 */
package com.mm.rifle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.mm.rifle.http.Response;
import com.mm.rifle.log.CrashEventManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashUploader {

    /**
     * Set through getAndSet by the first online pass, so a later caller skips the pass while it is
     * true. The offline receiver reads it too.
     */
    public static AtomicBoolean uploading = new AtomicBoolean(false);

    public static void startUpload() {
        uploadAllCrashFiles();
    }

    public static void startDumpUpload() {
        uploadDumpFiles();
    }

    public static AtomicBoolean getUploading() {
        return uploading;
    }

    public static void uploadDumpFiles() {
        // Only the top level of the base directory is scanned. A recent .dmp file is counted as an
        // app event and deleted; older .dmp files and other names are left in place.
        File[] listFiles = CrashUtil.getCrashBaseDir().listFiles();
        if (listFiles != null && listFiles.length != 0) {
            for (File file : listFiles) {
                if (file.getName().endsWith(".dmp") && isRecentFile(file)) {
                    CrashEventManager.getInstance().recordAppEvent();
                    file.delete();
                }
            }
        }
    }

    public static void uploadInBackground() {
        // Runs off the calling thread, and the crash pass finishes before dump files are checked.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                startUpload();
                startDumpUpload();
            }
        });
    }

    // A file modified within the last 15 seconds belongs to the current crash.
    public static boolean isRecentFile(File file) {
        Date date = new Date(file.lastModified());
        boolean isRecent = true;
        // The comparison is >=, so a file aged 14,999 ms counts as recent and one aged exactly
        // 15,000 ms does not. A missing file has lastModified 0 and so is never recent.
        if (System.currentTimeMillis() - date.getTime() >= 15000) {
            isRecent = false;
        }
        CrashLog.info(file.getName() + " isCurrentCrashFile: " + isRecent);
        return isRecent;
    }

    /**
     * Reports the attempt with isBackground true in the success or failure event.
     */
    public static boolean uploadFileWithRetry(File file, int retryCount, boolean deleteOnSuccess) {
        return uploadFile(file, retryCount, deleteOnSuccess, true);
    }

    public static boolean uploadFile(File file, int retryCount, boolean deleteOnSuccess, boolean isBackground) {
        CrashLog.info("perform upload crash, retry count: %d", retryCount);
        Response response = RifleApi.uploadCrashFile(file);
        boolean uploaded = false;
        // A null response, an unsuccessful one or an empty body counts as a failure without any
        // parsing.
        if (response == null || !response.isSuccessful() || TextUtils.isEmpty(response.getBody())) {
            uploaded = false;
        } else {
            try {
                // The body must be JSON with an integer code, and only 10000 or 10005 count as
                // uploaded. Bad JSON or a missing code lands in the catch and stays a failure.
                int code = new JSONObject(response.getBody()).getInt("code");
                if (code == 10000 || code == 10005) {
                    uploaded = true;
                }
            } catch (JSONException e) {
                CrashLog.logThrowable(e);
            }
        }

        if (uploaded) {
            // The checksum is taken before the delete below, because the file must still exist to
            // be read.
            CrashEventManager.getInstance().reportUploadSuccess(isBackground, Crc32c.checksumFile(file));
            if (deleteOnSuccess) {
                file.delete();
            }
            return true;
        } else if (retryCount <= 0) {
            // With no retries left, the response, which may be null, is reported with the checksum
            // and the zip's entry list. The file itself is not deleted here.
            CrashEventManager.getInstance().reportUploadResult(response, isBackground, Crc32c.checksumFile(file), CrashUtil.listZipEntries(file));
            return false;
        } else {
            // Retries at once, with no delay. Example: uploadFile(f, 1, true, false) fails and
            // calls uploadFile(f, 0, true, true); if that also fails, the report carries
            // isBackground true. A call therefore makes at most retryCount + 1 attempts.
            return uploadFileWithRetry(file, retryCount - 1, deleteOnSuccess);
        }
    }

    /**
     * Zips one crash directory into the uploading directory and deletes the source. It then
     * uploads once with one retry. emptyDirType is used only to report an empty directory.
     */
    public static boolean uploadCrashDirSync(File file, int emptyDirType) {
        if (!file.isDirectory()) {
            CrashLog.info("uploadCrashSync failed, error crash dir");
            return false;
        }
        File[] listFiles = file.listFiles();
        // An empty or unreadable directory is reported with emptyDirType and left on disk.
        if (listFiles != null && listFiles.length != 0) {
            String absolutePath = file.getAbsolutePath();
            if (TextUtils.isEmpty(absolutePath)) {
                return false;
            }
            try {
                // A directory that RifleHandler is still dumping into is skipped, so a partial
                // crash is not zipped; it stays on disk for a later pass.
                if (!RifleHandler.getInstance().isDumping(absolutePath)) {
                    CrashLog.info("uploadCrashSync");
                    File uploadingDir = CrashUtil.getUploadingDir();
                    CrashLog.info("start compress file");
                    // The zip name is the MD5 of the directory path, so the same directory always
                    // maps to the same zip, and any older copy is replaced.
                    String crashLogFileName = CrashUtil.md5(file.getAbsolutePath());
                    File zipFile = new File(uploadingDir, crashLogFileName + ".zip");
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }
                    ZipOutputStream zipOutputStream = null;
                    try {
                        zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
                        long compressStartMillis = System.currentTimeMillis();
                        ZipUtils.zipFile(file, zipOutputStream, "crash", true);
                        CrashLog.info("compress log file time: %s", System.currentTimeMillis() - compressStartMillis);
                    } catch (Throwable th) {
                        CrashLog.logThrowable(th);
                        // Any zip failure reports abort 7 with the stack trace and removes the
                        // partial zip. The source directory is kept, so the crash can be tried
                        // again later.
                        CrashEventManager.getInstance().reportAbort(7, Log.getStackTraceString(th));
                        zipFile.delete();
                        return false;
                    } finally {
                        // Closing completes the zip before it is checked and uploaded. The finally
                        // also runs on the early return above.
                        if (zipOutputStream != null) {
                            try {
                                zipOutputStream.close();
                            } catch (IOException e) {
                                CrashLog.logThrowable(e);
                            }
                        }
                    }

                    if (!zipFile.exists()) {
                        // A zip missing after close reports abort 6 and keeps the source
                        // directory.
                        CrashEventManager.getInstance().reportAbort(6, null);
                        return false;
                    }
                    String name = file.getName();
                    // The source is deleted before uploading, so from here on the zip is the only
                    // copy. A failed upload leaves the zip in the uploading directory for the
                    // sweep.
                    CrashUtil.deleteRecursively(file);
                    long uploadStartMillis = System.currentTimeMillis();
                    long length = zipFile.length();
                    // One retry with delete on success; through uploadFileWithRetry, every attempt
                    // on this path reports isBackground true.
                    boolean uploaded = uploadFileWithRetry(zipFile, 1, true);
                    CrashLog.info("upload zip(%d) file %s cost time: %d", length, name, System.currentTimeMillis() - uploadStartMillis);
                    return uploaded;
                } else {
                    CrashLog.debug("crash is dumping, can not upload it");
                    return false;
                }
            } catch (Throwable th) {
                // Any other error, including one from isDumping or deletion, is logged and counts
                // as not uploaded.
                CrashLog.logThrowable(th);
                return false;
            }
        } else {
            CrashEventManager.getInstance().reportEmptyDir(emptyDirType);
            return false;
        }
    }

    /**
     * Offline calls only arm the receiver and return. Online calls run the pass only if they win
     * the uploading flag.
     */
    public static void uploadAllCrashFiles() {
        // When offline, registers a receiver that starts a pass on each connectivity change. The
        // receiver unregisters itself once an upload is under way or once it starts one.
        if (!NetworkUtil.isNetworkConnected(Global.context)) {
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            Global.context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    VdsAgent.onBroadcastReceiver(this, context, intent);
                    if (CrashUploader.getUploading().get()) {
                        Global.context.unregisterReceiver(this);
                    } else if (NetworkUtil.isNetworkConnected(context)) {
                        Global.context.unregisterReceiver(this);
                        // onReceive is called on the main thread, so the new pass is moved to a
                        // worker. That pass checks the network and the uploading flag again.
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                startUpload();
                            }
                        });
                    }
                }
            }, filter);
        } else if (!uploading.getAndSet(true)) {
            // Expected layout is root, level one, level two, then crash directory. A non-directory
            // entry at the first two levels gives null from listFiles and is skipped.
            File[] listFiles = CrashUtil.getCrashRootDir().listFiles();
            if (listFiles != null && listFiles.length != 0) {
                CrashLog.info("-->  start upload origin files");
                for (File file : listFiles) {
                    File[] listFiles2 = file.listFiles();
                    if (listFiles2 != null && listFiles2.length != 0) {
                        for (File file2 : listFiles2) {
                            File[] listFiles3 = file2.listFiles();
                            if (listFiles3 != null && listFiles3.length != 0) {
                                for (File crashDir : listFiles3) {
                                    String name = crashDir.getName();
                                    File[] crashFiles = crashDir.listFiles();
                                    // A crash directory with no files, or a plain file at this
                                    // depth, is deleted rather than uploaded.
                                    if (crashFiles == null || crashFiles.length <= 0) {
                                        CrashUtil.deleteRecursively(crashDir);
                                    } else {
                                        // -1 is passed as emptyDirType because emptiness was
                                        // already checked just above.
                                        boolean uploaded = uploadCrashDirSync(crashDir, -1);
                                        CrashLog.info("==> %s : %b", name, uploaded);
                                    }
                                }
                            }
                        }
                    }
                }
                // The sweep sits inside the root-directory check, so it runs only when the crash
                // root has entries. It runs after the walk, so a zip that failed twice above is
                // tried twice more here and then deleted if it fails again.
                File[] uploadingFiles = CrashUtil.getUploadingDir().listFiles();
                if (uploadingFiles != null && uploadingFiles.length > 0) {
                    CrashLog.info("--> start upload zip files");
                    for (File uploadingFile : uploadingFiles) {
                        String uploadingName = uploadingFile.getName();
                        // Anything that is not a .zip is removed, and directories are removed
                        // recursively.
                        if (!uploadingName.endsWith(".zip")) {
                            if (uploadingFile.isDirectory()) {
                                CrashUtil.deleteRecursively(uploadingFile);
                            } else if (uploadingFile.exists()) {
                                uploadingFile.delete();
                            }
                        } else if (CrashUtil.hasBasicJsonEntry(uploadingFile)) {
                            boolean uploaded = uploadFile(uploadingFile, 1, true, false);
                            CrashLog.info("==> %s : %b", uploadingName, uploaded);
                            if (!uploaded) {
                                uploadingFile.delete();
                            }
                        } else {
                            CrashLog.info("zip file is block");
                            uploadingFile.delete();
                        }
                    }
                }
            }
        }
    }
}
