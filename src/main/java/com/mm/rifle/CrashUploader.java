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

/**
 * Uploads crash data in two passes. First, raw crash directories are zipped into the uploading
 * directory and sent. Second, zips left in that directory are sent again.
 */
public class CrashUploader {

    /**
     * Lets only one uploadAllCrashFiles pass run. Nothing in this class resets it.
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

    /**
     * Recent .dmp files are recorded as an app event and deleted. Older ones stay on disk.
     */
    public static void uploadDumpFiles() {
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

    /**
     * Both passes run on one worker thread, in order: crash directories first, then dump files.
     */
    public static void uploadInBackground() {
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
        boolean z = true;
        // A file modified 14999 ms ago counts as recent; one modified 15000 ms ago does not.
        if (System.currentTimeMillis() - date.getTime() >= 15000) {
            z = false;
        }
        CrashLog.info(file.getName() + " isCurrentCrashFile: " + z);
        return z;
    }

    /**
     * Marks the attempt as a retry (z2 true) in the success or failure event.
     */
    public static boolean uploadFileWithRetry(File file, int retryCount, boolean deleteOnSuccess) {
        return uploadFile(file, retryCount, deleteOnSuccess, true);
    }

    /**
     * retryCount is the number of extra attempts, so 1 means up to two requests. Success needs an
     * HTTP success, a non-empty body and a JSON code of 10000 or 10005. A body that fails to parse
     * counts as failure.
     */
    public static boolean uploadFile(File file, int retryCount, boolean deleteOnSuccess, boolean z2) {
        CrashLog.info("perform upload crash, retry count: %d", retryCount);
        Response response = RifleApi.uploadCrashFile(file);
        boolean z = false;
        if (response == null || !response.isSuccessful() || TextUtils.isEmpty(response.getBody())) {
            z = false;
        } else {
            try {
                int code = new JSONObject(response.getBody()).getInt("code");
                if (code == 10000 || code == 10005) {
                    z = true;
                }
            } catch (JSONException e2) {
                CrashLog.logThrowable(e2);
            }
        }

        if (z) {
            // The checksum is taken before deleting, because the file may be removed next.
            CrashEventManager.getInstance().reportUploadSuccess(z2, Crc32c.checksumFile(file));
            if (deleteOnSuccess) {
                file.delete();
            }
            return true;
        } else if (retryCount <= 0) {
            // Reports the final failure with the response, which may be null, and the zip's
            // entries. The file stays on disk.
            CrashEventManager.getInstance().reportUploadResult(response, z2, Crc32c.checksumFile(file), CrashUtil.listZipEntries(file));
            return false;
        } else {
            return uploadFileWithRetry(file, retryCount - 1, deleteOnSuccess);
        }
    }

    /**
     * Zips one crash directory into the uploading directory and deletes the source. It then
     * uploads once with one retry. i is used only to report an empty directory.
     */
    public static boolean uploadCrashDirSync(File file, int i) {
        if (!file.isDirectory()) {
            CrashLog.info("uploadCrashSync failed, error crash dir");
            return false;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length != 0) {
            String absolutePath = file.getAbsolutePath();
            if (TextUtils.isEmpty(absolutePath)) {
                return false;
            }
            try {
                // Skips a directory the crash handler is still writing.
                if (!RifleHandler.getInstance().isDumping(absolutePath)) {
                    CrashLog.info("uploadCrashSync");
                    File uploadingDir = CrashUtil.getUploadingDir();
                    CrashLog.info("start compress file");
                    // The zip name is the MD5 of the directory path, so re-zipping the same
                    // directory overwrites the same file.
                    String crashLogFileName = CrashUtil.md5(file.getAbsolutePath());
                    File file2 = new File(uploadingDir, crashLogFileName + ".zip");
                    // Removes a stale zip with the same name so the new archive starts empty.
                    if (file2.exists()) {
                        file2.delete();
                    }
                    ZipOutputStream zipOutputStream = null;
                    try {
                        zipOutputStream = new ZipOutputStream(new FileOutputStream(file2));
                        long currentTimeMillis = System.currentTimeMillis();
                        ZipUtils.zipFile(file, zipOutputStream, "crash", true);
                        CrashLog.info("compress log file time: %s", new Object[]{Long.valueOf(System.currentTimeMillis() - currentTimeMillis)});
                    } catch (Throwable th) {
                        CrashLog.logThrowable(th);
                        CrashEventManager.getInstance().reportAbort(7, Log.getStackTraceString(th));
                        file2.delete();
                        return false;
                    } finally {
                        if (zipOutputStream != null) {
                            try {
                                zipOutputStream.close();
                            } catch (IOException e) {
                                CrashLog.logThrowable(e);
                            }
                        }
                    }

                    // Without a zip, the source is kept and nothing is uploaded.
                    if (!file2.exists()) {
                        CrashEventManager.getInstance().reportAbort(6, (String) null);
                        return false;
                    }
                    String name = file.getName();
                    // The source is deleted before upload. From here on the zip is the only copy,
                    // and it stays if the upload fails.
                    CrashUtil.deleteRecursively(file);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long length = file2.length();
                    boolean uploadFileWithRetry = uploadFileWithRetry(file2, 1, true);
                    CrashLog.info("upload zip(%d) file %s cost time: %d", new Object[]{Long.valueOf(length), name, Long.valueOf(System.currentTimeMillis() - currentTimeMillis2)});
                    return uploadFileWithRetry;
                } else {
                    CrashLog.debug("crash is dumping, can not upload it");
                    return false;
                }
            } catch (Throwable th) {
                CrashLog.logThrowable(th);
                return false;
            }
        } else {
            CrashEventManager.getInstance().reportEmptyDir(i);
            return false;
        }
    }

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
            // Crash directories sit three levels below the root. Empty ones are deleted, and the
            // others are uploaded one by one.
            File[] listFiles = CrashUtil.getCrashRootDir().listFiles();
            if (listFiles != null && listFiles.length != 0) {
                CrashLog.info("-->  start upload origin files");
                for (File file : listFiles) {
                    File[] listFiles2 = file.listFiles();
                    if (listFiles2 != null && listFiles2.length != 0) {
                        for (File file2 : listFiles2) {
                            File[] listFiles3 = file2.listFiles();
                            if (listFiles3 != null && listFiles3.length != 0) {
                                for (File file3 : listFiles3) {
                                    String name = file3.getName();
                                    File[] listFiles4 = file3.listFiles();
                                    if (listFiles4 == null || listFiles4.length <= 0) {
                                        CrashUtil.deleteRecursively(file3);
                                    } else {
                                        boolean uploadCrashDirSync = uploadCrashDirSync(file3, -1);
                                        CrashLog.info("==> %s : %b", name, uploadCrashDirSync);
                                    }
                                }
                            }
                        }
                    }
                }
                // This second pass runs only when the crash root had entries, so leftover zips
                // alone are not retried. It includes zips that just failed above.
                File[] listFiles5 = CrashUtil.getUploadingDir().listFiles();
                if (listFiles5 != null && listFiles5.length > 0) {
                    CrashLog.info("--> start upload zip files");
                    for (File file4 : listFiles5) {
                        String name2 = file4.getName();
                        // Anything that is not a zip is removed.
                        if (!name2.endsWith(".zip")) {
                            if (file4.isDirectory()) {
                                CrashUtil.deleteRecursively(file4);
                            } else if (file4.exists()) {
                                file4.delete();
                            }
                        } else if (CrashUtil.hasBasicJsonEntry(file4)) {
                            boolean uploadFile = uploadFile(file4, 1, true, false);
                            CrashLog.info("==> %s : %b", name2, uploadFile);
                            // A zip that fails here is deleted, so no zip gets more than these two
                            // rounds.
                            if (!uploadFile) {
                                file4.delete();
                            }
                        } else {
                            CrashLog.info("zip file is block");
                            file4.delete();
                        }
                    }
                }
            }
        }
    }
}
