/*
 * Thread factory that names each new thread from a shared counter, logs the name and gives the
 * thread maximum priority.
 */
package talvetra.com.mklibrary.core.sync;

import com.galravan.mdlog.MDLog;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自定义线程池的ThreadFactory
 */
public class MKThreadFactory implements ThreadFactory {

    /**
     * Static, so numbering continues across all factory instances; it starts at 1, so the first
     * thread is "MK-thread #1".
     */
    public static final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        String threadName = "MK-thread #" + threadCounter.getAndIncrement();
        MDLog.i("KThreadFactory", "MKThreadFactory -> newThread : " + threadName);
        Thread thread = new Thread(runnable, threadName);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
