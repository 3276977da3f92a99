/*
 * Entry point of the crash collector. A one-time init stores the context, app id and strategy in
 * Global, installs the collectors the strategy enables, hooks app events into PageManager and
 * starts uploads. Report methods hand exceptions to RifleHandler on a ThreadUtils thread, and the
 * user setters write into Global.commonInfo once init has run.
 */
package com.mm.rifle;

import android.content.Context;
import android.text.TextUtils;

import com.mm.rifle.exception.RifleException;
import com.mm.rifle.exception.RifleExceptionHandler;
import com.mm.rifle.exception.RifleExceptionType;
import com.mm.rifle.referee.Referee;

import java.util.UUID;

public class Rifle {


    /**
     * Uses the current process name as the app id.
     */
    public static void init(final Context context, String userId, boolean debug, UserStrategy strategy) {

        initWithProcessName(context, userId, debug, strategy, CrashUtil.getProcessName(context));
    }


    public static void initWithProcessName(final Context context, String userId, boolean debug, UserStrategy strategy, String appId) {
        // Only the first successful call takes effect; the flag is set only after the strategy and
        // collectors are in place.
        if (Global.initialized) {
            return;
        }
        Global.context = context.getApplicationContext();

        // An empty app id falls back to the process name.
        if (TextUtils.isEmpty(appId)) {
            appId = CrashUtil.getProcessName(Global.context);
        }
        Global.appId = appId;

        ThreadUtils.setExceptionCallback(new ThreadUtils.UnCatchExceptionCallback() {
            @Override
            public boolean handle(Throwable throwable) {
                // CrashHelper decides whether ThreadUtils should treat a thrown exception as
                // handled.
                return CrashHelper.shouldHandleException(throwable);
            }
        });

        Global.channelId = CrashUtil.getCrashCollectorDir(Global.context);
        Global.enabled = debug;
        Global.commonInfo.setStartTimeMillis(System.currentTimeMillis());

        RifleLog.setDebug(debug);

        // The steps below all read Global.strategy, so it must be assigned before any collector is
        // installed.
        if (strategy == null) {
            Global.strategy = CrashHelper.getStrategy(Global.context);
        } else {
            Global.strategy = strategy;
        }

        if (Global.strategy.isTombstoneEnabled()) {
            NativeCollector.initNative();
        }
        if (Global.strategy.isUserLogEnabled()) {
            JavaCollector.install();
        }
        MacAddressHelper.codeBootEnabled = Global.strategy.isNativeCrashEnabled();
        Global.initialized = true;
        Global.userId = userId;

        //init referee
        Referee.getInstance();

        // add page event listener
        PageManager.getInstance().addAppEventListener(new AppEventListener());
        // Uploads run only where the app id equals the package name, which for a default process
        // name is the app's main process; for example, a process named "com.app:remote" skips
        // them.
        if (Global.context.getPackageName().equals(appId)) {
            CrashUploader.uploadInBackground();
        }
        MacAddressHelper.reportCodeBoot();
    }


    public static void reportException(final RifleException exception, Thread targetThread, Throwable throwable) {
        // A null exception or a call before init is only logged and dropped.
        if (exception == null || !Global.initialized) {
            CrashLog.info("reportException error, rifle is not isInitialized");
            return;
        }

        // A null target thread means the calling thread. The caller's thread is also captured
        // separately, because handling happens later on a ThreadUtils thread.
        final Thread finalTargetThread = targetThread == null ? Thread.currentThread() : targetThread;

        final Throwable finalThrowable = throwable;
        final Thread curThread = Thread.currentThread();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                RifleHandler.getInstance().handleException(new RifleExceptionHandler(finalTargetThread, curThread, exception, finalThrowable));
            }
        });
    }

    public static void reportThrowableOnThread(Throwable throwable, Thread targetThread) {
        // Wraps the throwable as a JAVA-type report.
        RifleException exception = new RifleException.Builder(RifleExceptionType.JAVA).build();
        reportException(exception, targetThread, throwable);
    }

    public static void reportThrowable(Throwable throwable) {
        reportThrowableOnThread(throwable, Thread.currentThread());
    }


    public static void setUserId(String userId) {
        if (!Global.initialized) {
            CrashLog.info("set userId error, crash collector do not initialized");
            return;
        }
        // A null or whitespace-only id becomes a random UUID; for example, "  " yields a new UUID
        // on each call.
        if (userId == null || TextUtils.isEmpty(userId.trim())) {
            userId = UUID.randomUUID().toString();
        }
        Global.commonInfo.setUserId(userId);
    }


    public static void setUserName(String userName) {
        if (!Global.initialized) {
            CrashLog.info("set userId error, crash collector do not initialized");
            return;
        }
        // A null or whitespace-only name is stored as "unknown".
        if (userName == null || TextUtils.isEmpty(userName.trim())) {
            userName = "unknown";
        }
        Global.commonInfo.setUserName(userName);
    }


    public static void putUserKeyValue(String key, String value) {
        if (!Global.initialized) {
            CrashLog.info("putUserKeyValue error, crash collector do not initialized");
            return;
        }
        // Key and value are passed on unchecked; like the other setters, this needs init first.
        Global.commonInfo.putUserAttribute(key, value);
    }
}
