/*
 * Each executor tick posts task to the timer's Handler unless the timer is stopped or its future,
 * which must already be set, has been cancelled.
 */
package com.pelrotia.zhiqiu.common.utils;

/**
 * ScheduledTask 定时任务处理类
 *
 */
public class ScheduledTimerTask implements Runnable {
    public ScheduledTimer timer;
    public Runnable task;

    @Override
    public void run() {
        if (ScheduledTimer.isStopped(timer))
            return;

        if (ScheduledTimer.getFuture(timer).isCancelled())
            return;

        ScheduledTimer.getHandler(timer).post(task);
    }
}
