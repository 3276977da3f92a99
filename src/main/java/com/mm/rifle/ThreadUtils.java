/*
 * Schedules tasks on one lazily built pool of 10 threads named Rifle-1, Rifle-2 and so on; both
 * entry points lock the class, so the pool is created once. When Global.enabled is true each task
 * is wrapped so that a Throwable goes to the registered callback or to the thread's uncaught
 * exception handler; otherwise the bare task is handed to execute and the callback is never
 * consulted.
 */
package com.mm.rifle;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 异步线程工具
 */
public class ThreadUtils {

    public interface UnCatchExceptionCallback {
        /**
         *
         * @param exception 异常
         * @return 异常是否被处理了，true 时仅记录日志，false 时重新抛出
         */
        boolean handle(Throwable exception);
    }

    public static UnCatchExceptionCallback exceptionCallback;

    public static UnCatchExceptionCallback getExceptionCallback() {
        return exceptionCallback;
    }

    public static ScheduledThreadPoolExecutor executor;
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    /**
     * A zero delay makes the task eligible to run as soon as a pool thread is free.
     */
    public synchronized static void execute(Runnable command) {
        executeDelayed(command, 0, TimeUnit.NANOSECONDS);
    }

    public static class RifleThreadFactory implements ThreadFactory {

        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            String threadName = "Rifle-" + threadNumber.getAndIncrement();
            return new Thread(runnable, threadName);
        }
    }

    public static void setExceptionCallback(UnCatchExceptionCallback callback) {
        exceptionCallback = callback;
    }

    /**
     * The keepAliveUnit parameter shadows the static field and is the unit of delay, not of the
     * idle timeout.
     */
    public static synchronized void executeDelayed(final Runnable task, long delay, final TimeUnit keepAliveUnit) {
        if (executor == null) {
            executor = new ScheduledThreadPoolExecutor(10,
                    new RifleThreadFactory(), new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r,
                                              ThreadPoolExecutor executor) {
                    // The pool's delay queue is unbounded, so rejection comes only after shutdown;
                    // the task is then dropped with just this log line.
                    CrashLog.error("RifleThreadFactory -> rejectedExecution");
                }
            });
            executor.setMaximumPoolSize(10);
            // Threads end after 30 idle seconds.
            executor.setKeepAliveTime(30, ThreadUtils.keepAliveUnit);
            // Needed because every thread here is a core thread: without it the 30-second
            // keep-alive would never end any of them.
            executor.allowCoreThreadTimeOut(true);

        }

        if (Global.enabled) {
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        // A callback returning true marks the exception as handled, so it is only
                        // logged; with no callback or false it goes to the thread's uncaught exception handler.
                        if (getExceptionCallback() != null &&  getExceptionCallback().handle(e)) {
                            CrashLog.logThrowable(e);
                        } else {
                            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }

                    }
                }
            }, delay, keepAliveUnit);
        } else {
            executor.execute(task);
        }
    }
}
