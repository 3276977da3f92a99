/*
 * Lazily creates one shared pool and hands tasks to it; a null task is rejected with
 * IllegalArgumentException.
 */
package com.talvetra.utils.tools;

import androidx.annotation.Nullable;

import com.talvetra.encrypt.MDString;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static ThreadPoolExecutor executor;
    public static void execute(@Nullable Runnable task){
        if (task==null){
            throw new IllegalArgumentException(MDString.decode(new byte[]{}));
        }

        if (executor==null){
            // Tasks 1-5 start core threads, 6-10 wait in the queue and 11-15 add threads up to 10.
            // The 16th runs on the caller through CallerRunsPolicy. With allowCoreThreadTimeOut,
            // idle threads exit after 10 ms.
            executor = new ThreadPoolExecutor(5,10,10L, TimeUnit.MILLISECONDS,new ArrayBlockingQueue<>(5),new ThreadPoolExecutor.CallerRunsPolicy());
        }
        executor.allowCoreThreadTimeOut(true);
        executor.execute(task);
    }
}
