/*
 * Exercises the crash reporter end to end against the local SDK endpoints. An uncaught exception
 * is written to a crash directory, a second Rifle.init stands for the next process start and
 * uploads it, and a server that never answers checks the uploader's timeout. The process id is
 * pinned to 4242, and the activity manager is told the app's main process has that pid. crashDirs
 * reads the per-process subdirectory named from Global.context's process name.
 */
package com.mm.rifle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.tools.AppTool;
import com.pelrotia.zhiqiu.common.http.HttpsConfig;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import stubs.server.SdkEndpoints;

@RunWith(RobolectricTestRunner.class)
public class RifleTest {

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, so work posted to the main
     * thread gets to run. It fails if the condition is still false at the end.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    /**
     * "java" maps to crash type directory 1 and any other type to 3. listFiles gives null when the
     * directory does not exist yet, which becomes an empty array.
     */
    static File[] crashDirs(String type) {
        File dir = new File(CrashUtil.getCrashTypeDir(type.equals("java") ? 1 : 3),
            CrashUtil.sanitizeFileName(CrashUtil.getProcessName(Global.context)));
        File[] dirs = dir.listFiles();
        return dirs == null ? new File[0] : dirs;
    }

    /** An uncaught exception is written to a crash dir and uploaded on the next start with the user id set after login. */
    @Test
    public void uncaughtExceptionIsWrittenThenUploadedOnNextStart() throws Exception {
        HttpTestSupport.startServer();
        ShadowProcess.setPid(4242);
        SdkEndpoints.crashes.clear();
        Application app = RuntimeEnvironment.getApplication();
        // The app's start (Glide's setup) made the activity manager before the pid was set: its main process gets that pid.
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(
                Collections.singletonList(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 4242, null)));
        // Rifle is initialised before sign-up so its crash handling is in place before the crash
        // below.
        Rifle.init(app, null, false, null);
        LoginTestSupport.signUp("13700000037", "阿瑞");
        // The main screen gives Rifle the signed-in user's id.
        LoginTestSupport.open(MainActivity.class);
        String uid = AppTool.getUserId();
        // Thrown on a separate thread, so it reaches the uncaught-exception path without failing
        // the test's own thread.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom on screen");
        }, "crashing");
        crashing.start();
        crashing.join(10000);
        // Waits until exactly one crash directory exists and its basic.json has been written.
        await(() -> crashDirs("java").length == 1 && new File(crashDirs("java")[0], "basic.json").exists());

        // Next start of the process.
        Global.initialized = false;
        CrashUploader.uploading.set(false);
        Rifle.init(app, null, false, null);
        await(() -> !SdkEndpoints.crashes.isEmpty());
        SdkEndpoints.CrashUpload upload = SdkEndpoints.crashes.get(0);
        assertEquals(uid, upload.userId);
        String jvm = null;
        // Takes the zip entry whose name ends in jvm.dmp and decodes it as UTF-8 to look for the
        // exception message.
        for (String name : upload.entries.keySet()) {
            if (name.endsWith("jvm.dmp")) {
                jvm = new String(upload.entries.get(name), "UTF-8");
            }
        }
        assertNotNull(jvm);
        assertTrue(jvm.contains("boom on screen"));
        // A successful upload removes the crash directory.
        assertEquals(0, crashDirs("java").length);

        // A reported exception is written and sent at once.
        Rifle.reportThrowable(new NullPointerException("presenter is null"));
        // A reported throwable is uploaded without a restart, which makes the second upload.
        await(() -> SdkEndpoints.crashes.size() == 2);
    }

    /** A crash upload the server never answers holds a caller that does not wait longer only for the uploader's timeout. */
    @Test
    public void uploadNotWaitingLongerEndsAtTimeout() throws Exception {
        HttpTestSupport.startServer();
        // Saves the server address so the finally block can restore it for later tests.
        String server = System.getProperty(HttpsConfig.LOCAL_SERVER_PROPERTY);
        ShadowProcess.setPid(4242);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(
                Collections.singletonList(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 4242, null)));
        Rifle.init(app, null, false, null);
        // A type-3 crash directory with an empty basic.json, which is enough for uploadFile to
        // attempt an upload.
        File dir = new File(CrashUtil.getCrashTypeDir(3), "stalled");
        dir.mkdirs();
        new FileOutputStream(new File(dir, "basic.json")).close();
        FastUploader uploader = new FastUploader(500);
        // The socket is bound on loopback and never accepts. Connections wait in its backlog and
        // get no answer, so the upload can only end through its timeout, well under 5 seconds.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty(HttpsConfig.LOCAL_SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            long start = System.currentTimeMillis();
            assertFalse(uploader.uploadFile(dir, 3, false));
            assertTrue(System.currentTimeMillis() - start < 5000);
        } finally {
            System.setProperty(HttpsConfig.LOCAL_SERVER_PROPERTY, server);
        }
        // Waits for the uploader's pending flag to clear. It then deletes the zip left in the
        // uploading directory, named by the md5 of the directory path.
        await(() -> !uploader.pending);
        new File(CrashUtil.getUploadingDir(), CrashUtil.md5(dir.getAbsolutePath()) + ".zip").delete();
    }
}
