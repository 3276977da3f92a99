/*
 * A process-wide pair of executors, created lazily through a SingleTon holder. executeCached runs
 * tasks on a pool that adds threads as needed, so tasks may run concurrently. executeSingle queues
 * tasks on one thread, which runs them one at a time in submission order.
 */
package com.d.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkPool {
    public ExecutorService singleExecutor;
    public ExecutorService cachedExecutor;

    public static SingleTon<WorkPool> holder = new SingleTon<WorkPool>() {
        @Override
        public WorkPool create() {
            return new WorkPool();
        }
    };

    public static WorkPool getInstance() {
        return holder.get();
    }

    private WorkPool() {
        cachedExecutor = Executors.newCachedThreadPool();
        singleExecutor = Executors.newSingleThreadExecutor();
    }

    public void executeCached(Runnable runnable) {
        cachedExecutor.execute(runnable);
    }

    public void executeSingle(Runnable runnable) {
        singleExecutor.execute(runnable);
    }
}
