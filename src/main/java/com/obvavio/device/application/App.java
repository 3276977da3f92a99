package com.obvavio.device.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.obvavio.tools.MContext;

import org.json.JSONObject;

import java.util.List;

/**
 * This app as the system sees it.
 */
public class App {
    private static final App instance = new App();

    public static App getInstance() {
        return instance;
    }

    /** The top activity of this app's task, or "". */
    public String getTopActivityInfo() {
        try {
            ActivityManager am = (ActivityManager) MContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).getTaskInfo().topActivity != null) {
                return tasks.get(0).getTaskInfo().topActivity.flattenToString();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /** Package, version and install times of this app, as JSON. */
    public String getAppInfoJson() {
        JSONObject json = new JSONObject();
        try {
            Context context = MContext.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("package", info.packageName).put("versionName", info.versionName)
                    .put("versionCode", info.versionCode).put("firstInstall", info.firstInstallTime)
                    .put("lastUpdate", info.lastUpdateTime);
        } catch (Throwable ignored) {
        }
        return json.toString();
    }

    /**
     * Whether a local socket named after this package can be bound; false when another process of
     * the same name holds it.
     */
    public boolean tryBindLocalSocket() {
        LocalSocket socket = new LocalSocket();
        try {
            socket.bind(new LocalSocketAddress(MContext.getContext().getPackageName() + ".probe"));
            return true;
        } catch (Throwable e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
