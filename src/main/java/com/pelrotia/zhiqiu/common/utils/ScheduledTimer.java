/*
 * Holds the state that ScheduledTimerTask reads on each tick: a one-thread scheduled executor that
 * runs the ticks, a Handler that receives the posted work, and the stopped flag and current future
 * that decide whether a tick posts anything.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * 基于ScheduledExecutorService定时器实现
 *
 */
public class ScheduledTimer {
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the timer, so the
     * timer must be built on a Looper thread such as the main thread, and posted tasks run there.
     */
    public final Handler handler = new Handler();
    public boolean stopped;
    public ScheduledFuture<?> future;

    /**
     * 定时器是否已停止
     */
    public static boolean isStopped(ScheduledTimer timer) {
        return timer.stopped;
    }

    /**
     * 获取当前定时任务
     */
    public static ScheduledFuture getFuture(ScheduledTimer timer) {
        return timer.future;
    }

    /**
     * 获取用于投递任务的Handler
     */
    public static Handler getHandler(ScheduledTimer timer) {
        return timer.handler;
    }
}
