/*
 * Saves the last 1000 logcat lines of the current process, with thread and time, into logcat.txt
 * in the given directory, replacing any earlier file.
 */
package com.mm.rifle;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class LogcatUtils {

    /**
     * Writes the recent logcat of this process to logcat.txt in the dir, waiting at most 3 s.
     */
    public static void dumpLogcatAndWait(File dir) {
        File out = new File(dir, "logcat.txt");
        Process process = null;
        try {
            process = new ProcessBuilder("logcat", "-d", "-v", "threadtime", "-t", "1000",
                    "--pid=" + android.os.Process.myPid())
                    .redirectErrorStream(true)
                    .redirectOutput(out)
                    .start();
            // On timeout the file keeps whatever was written so far.
            if (!process.waitFor(3, TimeUnit.SECONDS)) {
                CrashLog.info("logcat dump timed out");
            }
        } catch (Throwable e) {
            CrashLog.logThrowable(e);
        } finally {
            // destroy runs on every path, so a logcat that hangs is not left running.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
