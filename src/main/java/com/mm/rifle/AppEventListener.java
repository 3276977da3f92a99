/*
 * Tracks the app moving between foreground and background, and reports a reboot after a long
 * absence. Leaving the app uploads the drained page names and arms a 30-second task on the main
 * looper. Coming back before the task fires cancels it. If it fires, rebootPending is set and the
 * next enter reports the reboot once.
 */
package com.mm.rifle;

import android.os.Handler;
import android.os.Looper;

import com.mm.rifle.log.CrashEventManager;

public class AppEventListener implements PageManager.IAppEventListener {

    public boolean inBackground;
    public boolean rebootPending;
    public Handler handler;
    public Runnable rebootTask;

    public AppEventListener() {
        this.handler = new Handler(Looper.getMainLooper());
        this.rebootTask = new Runnable() {
            @Override
            public void run() {
                CrashLog.info("report code reboot next enter app");
                inBackground = false;
                rebootPending = true;
            }
        };
    }

    @Override
    public void onAppExit() {
        CrashLog.info("exit app");
        reportPendingPages();
        if (inBackground) {
            // Removing the old task first keeps only one pending, so a second exit restarts the 30
            // seconds instead of queuing another task.
            handler.removeCallbacks(rebootTask);
        }
        inBackground = true;
        handler.postDelayed(rebootTask, 30000);
        CrashEventManager.getInstance().onAppExit();
    }

    @Override
    public void onAppEnter() {
        CrashLog.info("enter app");
        if (inBackground) {
            handler.removeCallbacks(rebootTask);
        }
        // The flag is cleared before reporting, so each long absence reports one reboot.
        if (rebootPending) {
            rebootPending = false;
            RifleApi.reportReboot();
        }
        CrashEventManager.getInstance().onAppEnter();
    }


    public final void reportPendingPages() {
        String[] pageNames = PageManager.getInstance().drainPageNames();
        if (pageNames != null && pageNames.length != 0) {
            RifleApi.uploadPageNames(pageNames);
        }
    }
}
