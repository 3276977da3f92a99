package com.talvetra.mmutil.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Named scheduled pool. Scheduled pools keep their own delay queue, so the given queue and the
 * maximum size are not used: core threads do the work.
 */
public class MomoThreadPoolExecutor extends ScheduledThreadPoolExecutor {
    private final String name;

    public MomoThreadPoolExecutor(String name, int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                  TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                                  RejectedExecutionHandler handler) {
        super(Math.max(corePoolSize, 1), threadFactory, handler);
        this.name = name;
        setKeepAliveTime(keepAliveTime, unit);
    }

    public String getName() {
        return name;
    }
}
