/*
 * Holds one shared instance that turns an IRifleHandler into a crash directory. dump creates the
 * directory and marks its path in the dumping set while it writes. It writes the stack, with the
 * stack trace text as the fallback in the user log, then the saved user log, logcat when the
 * strategy enables it, and basic.json. It then calls the handler's callback. handleException
 * passes the finished directory to CrashUploader at once; handleCrash leaves it on disk.
 */
package com.mm.rifle;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Writes one crash or reported exception into its own directory (stack dump, user log, logcat and
 * basic.json) for CrashUploader. Crashes are uploaded on the next start; reported exceptions at
 * once.
 */
public class RifleHandler {
    /**
     * Synchronized so dump and isDumping can run on different threads. The path is removed in a
     * finally block, so a failed write does not leave it marked.
     */
    private final Set<String> dumping = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        static final RifleHandler INSTANCE = new RifleHandler();
    }

    public static RifleHandler getInstance() {
        return Holder.INSTANCE;
    }

    /** True while the crash directory at the path is being written. */
    public boolean isDumping(String path) {
        return dumping.contains(path);
    }

    public void handleCrash(IRifleHandler handler) {
        dump(handler);
    }

    public void handleException(IRifleHandler handler) {
        File crashDir = dump(handler);
        if (crashDir != null) {
            CrashUploader.uploadCrashDirSync(crashDir, handler.getType());
        }
    }

    /**
     * Returns null when the handler is missing, unsupported or no directory could be made.
     * Otherwise it returns the directory even if some file failed, because errors after the
     * directory exists are only logged.
     */
    private File dump(IRifleHandler handler) {
        if (handler == null || !handler.isSupported()) {
            return null;
        }
        File crashDir = CrashUtil.createCrashDir(handler.getType());
        if (crashDir == null) {
            return null;
        }
        String path = crashDir.getAbsolutePath();
        dumping.add(path);
        CrashType crashType = CrashType.valueOf(handler.getType());
        try {
            handler.logMessage("dump crash " + crashType + " on thread " + handler.getThreadName()
                    + "(" + handler.getThreadId() + ")");
            try {
                handler.dumpStack(crashDir);
            } catch (DumpStackException e) {
                CrashLog.logThrowable(e);
                // When the stack dump fails, the trace text goes into the user log, which is saved
                // next and so still holds it.
                handler.logMessage(handler.getStackTrace());
            }
            Global.logPrinter.saveLogToFile(new File(crashDir, "logs"));
            if (Global.strategy != null && Global.strategy.isLogcatEnabled()) {
                handler.collectLogcat(crashDir);
            }
            BasicInfo info = Global.commonInfo.getBasicInfo();
            // Locked because the BasicInfo is shared common info: the fields are set and written
            // to basic.json as one step, so another dump cannot mix in its values.
            synchronized (info) {
                info.setCrashType(crashType);
                info.setRifleType(handler.getType());
                info.setCrashTimeMillis(System.currentTimeMillis());
                info.setThreadName(handler.getThreadName());
                info.setCrashPage(CrashUtil.getCurrentActivityOrProcess());
                info.setCompletePageName(CrashUtil.getCurrentPageOrProcess());
                info.setSubCrashPage(CrashUtil.getCurrentPage());
                info.setIsForeground(CrashUtil.isAppInForeground(Global.context) ? 1 : 0);
                info.setDeviceOrientation(CrashUtil.getOrientationCode(Global.context));
                info.setDiskLeft(CrashUtil.getDataFreeSpacePercent());
                info.setSdcardLeft(CrashUtil.getExternalFreeSpacePercent());
                long total = CrashUtil.getTotalMemory();
                // Free memory as a percentage, e.g. 1.5 GB available of 6 GB total gives 25; -1
                // when the total is unknown.
                info.setRamLeft(total > 0 ? (int) (CrashUtil.getAvailableMemory(Global.context) * 100 / total) : -1);
                handler.fillBasicInfo(info);
                CrashUtil.writeFile(new File(crashDir, "basic.json"), info.toString());
            }
        } catch (Throwable e) {
            CrashLog.logThrowable(e);
        } finally {
            dumping.remove(path);
        }
        // The callback runs after the path has left the dumping set, so isDumping is false during
        // it. Its errors are logged and do not stop the return.
        CrashCallback callback = handler.getCallback();
        if (callback != null) {
            try {
                callback.onCrash(crashType, path);
            } catch (Throwable e) {
                CrashLog.logThrowable(e);
            }
        }
        return crashDir;
    }
}
