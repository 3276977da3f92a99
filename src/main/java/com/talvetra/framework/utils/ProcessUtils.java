/*
 * Resolves the current process name and caches it in a static field after the first successful
 * lookup. It first reads /proc/<pid>/cmdline, and falls back to scanning ActivityManager's running
 * processes for the same pid only when that read yields nothing. getProcessSuffix builds on
 * getProcessName: the process named after the package maps to "main", and a "pkg:name" process
 * maps to the text after the colon.
 */
package com.talvetra.framework.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.util.List;

/**
 * 获取进程相关信息的工具类。
 */

public class ProcessUtils {
	/**
	 * Cache shared by all callers. Null or empty means not yet resolved. Neither failure path
	 * writes it, so a later call tries the lookup again.
	 */
	public static volatile String processName = null;

	/**
	 * 获取当前进程名。
	 *
	 * @param context Context
	 * @return 当前进程名
	 */
	public static String getProcessName(Context context) {
		if (!TextUtils.isEmpty(processName)) {
			return processName;
		}
		int mpid = android.os.Process.myPid();
		if (context != null && mpid > 0) {
			FileInputStream reader = null;
			// The cmdline file holds the name followed by a NUL byte. Only the first 128 bytes are
			// read, so a longer name is cut off.
			byte[] buffer = new byte[128];
			try {
				reader = new FileInputStream("/proc/" + mpid + "/cmdline");
				int len = reader.read(buffer);
				if (len > 0) {
					int i = 0;
					for (; i < len; i++) {
						// Stops at the NUL terminator or at the first byte of 0x80 or above, which
						// is negative as a Java byte. For example, "com.app:push\0" gives i=12 and
						// the name "com.app:push".
						if ((buffer[i] & 0xFF) > 128 || buffer[i] <= 0) {
							break;
						}
					}
					processName = new String(buffer, 0, i);
					return processName;
				}
			} catch (Exception e) {
			} finally {
				try {
					if (reader != null) {
						reader.close();
					}
				} catch (Exception ex) {
				}
			}

			// Reached when the cmdline read threw or returned no bytes.
			ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			if (manager != null) {
				ActivityManager.RunningAppProcessInfo target = null;
				// find the running process entry with this pid
				List<ActivityManager.RunningAppProcessInfo> appTaskProcesses = manager.getRunningAppProcesses();
				if (appTaskProcesses != null) {
					try {
						for (ActivityManager.RunningAppProcessInfo w : appTaskProcesses) {
							if (w.pid == mpid) {
								target = w;
								break;
							}
						}
					} catch (Exception ex) {
					}

					if (target == null
							|| TextUtils.isEmpty(target.processName)) {
						// The empty result is not cached.
						return "";
					} else {
						processName = target.processName;
						return processName;
					}
				}
			}
		}
		// Also returned when context is null, so no fallback lookup happens.
		return "";
	}

	/**
	 * 获取当前进程的后缀名。
	 *
	 * @param context Context
	 * @return 主进程返回 "main"，子进程返回冒号后的后缀
	 */
	public static String getProcessSuffix(Context context) {
		String processName = getProcessName(context);
		if (TextUtils.equals(processName, context.getPackageName())) {
			return "main";
		} else {
			// The indexOf > 0 check rejects a leading colon. For example, "com.app:push" gives
			// "push". Context must be non-null here because getPackageName is called on it.
			if (processName != null && processName.contains(":") && processName.indexOf(":") > 0) {
				return processName.substring(processName.indexOf(":") + 1);
			} else {
				return "";
			}
		}
	}
}
