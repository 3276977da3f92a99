/*
 * Gathers the stack traces of all live threads on a helper thread while the caller waits at most
 * 500 ms, then interrupts the helper, logs the elapsed time and returns whatever map had been
 * stored.
 */
package com.mm.rifle;

import java.util.Map;

public class ThreadStackHelper {
    // 在单独线程中获取所有线程的调用栈，最多等待 500ms
    public static Map<Thread, StackTraceElement[]> getAllStackTraces() {
        // The one-element array serves both as the monitor and as the slot the helper writes into,
        // since an anonymous Runnable can only capture final locals.
        final Object[] result = new Object[1];
        long start = System.currentTimeMillis();
        synchronized (result) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    result[0] = Thread.getAllStackTraces();
                    synchronized (result) {
                        // Notify this call's lock from the worker thread to ensure that
                        // the calling thread is waiting by that time
                        result.notify();
                    }
                }
            });
            thread.start();
            try {
                result.wait(500);
            } catch (Throwable e) {
                CrashLog.logThrowable(e);
            } finally {
                try {
                    thread.interrupt();
                } catch (Throwable e) {
                    CrashLog.logThrowable(e);
                }
                CrashLog.info("ThreadStackHelper: get all stacks cost time: %dms", System.currentTimeMillis() - start);
            }
        }
        // Null if the helper had not stored the map before the wait timed out.
        return (Map<Thread, StackTraceElement[]>) result[0];
    }
}
