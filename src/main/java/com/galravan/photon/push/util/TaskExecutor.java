/*
 * Runs push tasks one after another, in the order they were submitted, on a single daemon thread
 * that does not keep the process alive.
 */
package com.galravan.photon.push.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push SDK's background thread.
 */
public class TaskExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "MoPush-Task");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
