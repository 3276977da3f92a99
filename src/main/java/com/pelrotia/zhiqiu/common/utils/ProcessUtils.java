/*
 * Finds the current process name and whether it is the app's main process, caching both in static
 * fields. getCurrentProcessName first reads the kernel's cmdline entry for this pid and, if that
 * file cannot be read, searches ActivityManager's running processes; a found name is stored in
 * processName and returned directly by later calls. isMainProcess compares that name with the
 * package name and caches the verdict in mainProcessState only when both are non-empty.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 进程相关工具类
 *
 */
public class ProcessUtils {

    /**
     * 包名
     */
    public static volatile String packageName;

    /**
     * 进程名
     */
    public static volatile String processName;

    /**
     * 主进程状态标记
     */
    public static AtomicBoolean mainProcessState;

    /**
     * 获取当前进程名称。
     * @param context 上下文。
     * @return 进程名称，获取失败时返回空字符串。
     */
    public static String getCurrentProcessName(Context context) {
        // A cached non-empty name skips both lookups; an empty result is never kept, so a failed
        // lookup is retried on the next call.
        if(!TextUtils.isEmpty(processName)) {
            return processName;
        }

        int myPid = android.os.Process.myPid();
        // With a null context neither source is tried, and the method returns "".
        if(context != null && myPid > 0) {
            //读取系统进程信息
            byte[] b = new byte[128];
            FileInputStream in;
            // cmdline holds the process name followed by a NUL byte; only the first 128 bytes are
            // read, so a longer name is cut there.
            try(FileInputStream inputStream = new FileInputStream("/proc/" + myPid + "/cmdline")) {
                in = inputStream;
                int len = in.read(b);
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        // Stops at the first byte that is 0 or outside 1..127: b[i] <= 0 catches
                        // NUL and every byte 128–255, which are negative as signed values.
                        // Example: the bytes of "com.app:push" followed by 0 give len 12 and the
                        // name "com.app:push".
                        if ((int) (b[i] & 255) > 128 || b[i] <= 0) {
                            len = i;
                            break;
                        }
                    }

                    // If the very first byte stops the scan, len is 0 and "" is returned without
                    // trying ActivityManager; the next call reads the file again.
                    processName = new String(b, 0, len);
                    return processName;
                }
            } catch (Exception e) {
            }

            // Reached when the file cannot be opened or the read returns no bytes: looks up this
            // pid among the running app processes.
            ActivityManager.RunningAppProcessInfo procInfo = null;
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
                if (processInfos != null) {
                    try {
                        // An exception while walking the list leaves procInfo null, so the method
                        // returns "".
                        for(Iterator iterator = processInfos.iterator(); iterator.hasNext();) {
                            ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo)iterator.next();
                            if (appProcess.pid == myPid) {
                                procInfo = appProcess;
                                break;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            if (procInfo != null && !TextUtils.isEmpty(procInfo.processName)) {
                processName = procInfo.processName;
                return processName;
            }
        }
        return "";
    }

    /**
     * 判定是不是主进程
     * @param context 上下文
     * @param defaultMain 默认值
     * @return boolean
     */
    public static boolean isMainProcess(Context context, boolean defaultMain) {
        // Once decided, the answer stays fixed for the life of the process.
        if(mainProcessState != null) {
            return mainProcessState.get();
        }

        // context must be non-null while packageName is unset, because getPackageName is called on
        // it.
        if(packageName == null) {
            packageName = context.getPackageName();
        }
        String currentProcessName = getCurrentProcessName(context);
        if (!TextUtils.isEmpty(currentProcessName)
                && !TextUtils.isEmpty(packageName)) {
            // The main process is the one named exactly like the package: for package "com.app",
            // process "com.app" gives true and "com.app:push" gives false.
            mainProcessState = new AtomicBoolean(currentProcessName.equals(packageName));
            return mainProcessState.get();
        }
        // defaultMain is returned without being cached, so a later call can still decide.
        return defaultMain;
    }

}
