/*
 * Hands out one MomoThreadPoolExecutor per type number, created lazily and kept in a map. execute
 * runs a task on the pool for its type. The threads are daemons named "MMTask-type #n".
 */
package com.talvetra.mmutil.task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared pools by type number; each type gets its own pool on first use.
 */
public class ThreadUtils {
    private static final Map<Integer, ScheduledExecutorService> executors = new HashMap<>();

    /**
     * Synchronized, so two callers asking for the same new type never build two pools.
     */
    public static synchronized ScheduledExecutorService _getExecutor(int type) {
        ScheduledExecutorService executor = executors.get(type);
        if (executor == null) {
            final String name = "MMTask-" + type;
            final AtomicInteger count = new AtomicInteger(1);
            ThreadFactory factory = r -> {
                Thread t = new Thread(r, name + " #" + count.getAndIncrement());
                t.setDaemon(true);
                return t;
            };
            // Two core threads do the work. CallerRunsPolicy runs a rejected task on the calling
            // thread.
            MomoThreadPoolExecutor pool = new MomoThreadPoolExecutor(name, 2, 4, 30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), factory, new ThreadPoolExecutor.CallerRunsPolicy());
            // Idle core threads end after 30 seconds, so a pool that is not in use holds no
            // threads.
            pool.allowCoreThreadTimeOut(true);
            executor = pool;
            executors.put(type, executor);
        }
        return executor;
    }

    public static void execute(int type, Runnable runnable) {
        _getExecutor(type).execute(runnable);
    }
}
