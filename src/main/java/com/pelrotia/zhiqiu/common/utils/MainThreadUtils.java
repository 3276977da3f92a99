/*
 * Posts work to a Handler on the main looper. A single static slot, pendingRunnable, holds the
 * last runnable posted as replaceable. Posting another replaceable runnable first removes the
 * earlier one from the queue, so if two are posted within the delay only the second runs. Plain
 * posts never touch the slot.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class MainThreadUtils {
    private static final HandlerThread handlerThread = new HandlerThread("genz_other_thread");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Not cleared when its runnable runs, so a later replacement calls removeCallbacks on a
     * finished runnable, which has no effect.
     */
    public static Runnable pendingRunnable ;

    /**
     * 清除待执行可替换Runnable;
     * 直接执行可能面临多线程问题,极端情况下clear之后仍然可能会执行pendingRunnable
     * */
    public static void clearPendingRunnable(){
        pendingRunnable = null;
    }

    /**
     * 等同于主线程Handler.post
     * */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * 等同于主线程Handler.postDelayed
     * */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        postDelayedReplaceable(runnable, delayMillis,false);
    }

    /**
     * 等同于主线程Handler.postDelayed
     * @param replaceableRunnable 如果为true,会自动替换未执行的pendingRunnable,慎重使用
     * */
    public static void postDelayedReplaceable(Runnable runnable, long delayMillis, boolean replaceableRunnable) {
        if(pendingRunnable!=null && replaceableRunnable){
            mainHandler.removeCallbacks(pendingRunnable);
            clearPendingRunnable();
        }
        mainHandler.postDelayed(runnable, delayMillis);
        if(replaceableRunnable){
            setPendingRunnable(runnable);
        }
    }


    public static void removeCallbacks(Runnable runnable){
        if(runnable==null){
            return ;
        }
        mainHandler.removeCallbacks(runnable);
    }

    public static void setPendingRunnable(Runnable runnable) {
        MainThreadUtils.pendingRunnable = runnable;
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     * */
    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs before this method returns. On any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
