/*
 * Stand-in for the OpenInstall SDK (com.fm.openinstall.OpenInstall). There is no attribution
 * server: an install has no parameters (empty channel and data, delivered on the main thread, as
 * the SDK does for an organic install) and no intent is a wake-up.
 */
package com.fm.openinstall;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void getInstall(AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData()));
    }

    /** Returns whether the intent was a wake-up; none is without the attribution server. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }
}
