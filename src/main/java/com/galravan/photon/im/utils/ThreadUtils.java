/*
 * Runs work on a shared pool of two daemon threads, either at once or after a delay. Delayed tasks
 * are tracked by their Runnable so that remove can cancel one before it starts, and the wrapper
 * drops its own entry when it runs.
 */
package com.galravan.photon.im.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Background tasks of the SDK (referee download, reports, trace upload). A delayed task can be
 * cancelled with remove until it starts.
 */
public class ThreadUtils {

    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "pim_task");
        t.setDaemon(true);
        return t;
    });
    /**
     * Keyed by the Runnable itself, so scheduling the same Runnable twice replaces the first
     * entry, and remove then cancels only the later one.
     */
    private static final Map<Runnable, ScheduledFuture<?>> delayed = new ConcurrentHashMap<>();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void execute(final Runnable runnable, long delay, TimeUnit unit) {
        delayed.put(runnable, executor.schedule(() -> {
            delayed.remove(runnable);
            runnable.run();
        }, delay, unit));
    }

    public static void remove(Runnable runnable) {
        ScheduledFuture<?> future = delayed.remove(runnable);
        if (future != null) {
            // cancel(false) does not interrupt a task that is already running.
            future.cancel(false);
        }
    }
}
