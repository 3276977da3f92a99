/*
 * Runs an upload on a ThreadUtils worker and blocks the caller until the worker finishes or the
 * timeout runs out; the default timeout is 2000 ms. Worker and caller meet on the interned
 * "FastUploader" string literal, so every instance, and any other code that locks that literal,
 * shares one monitor. pending starts true and is only ever cleared, so only the first wait on an
 * instance can block.
 */
package com.mm.rifle;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 更快的问题上报
 */

public class FastUploader {
    public long timeoutMillis;
    public boolean pending = true;
    public AtomicBoolean result = new AtomicBoolean(false);

    public FastUploader () {
        this(2000);
    }

    public FastUploader (long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void uploadAndWait() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] names = PageManager.getInstance().drainPageNames();
                    if (names != null && names.length > 0) {
                        RifleApi.uploadPageNames(names);
                    }
                } catch (Throwable t) {
                    CrashLog.logThrowable(t);
                }

                // pending is cleared under the monitor before notifyAll. A caller that reaches its
                // check after the worker has finished sees false and skips the wait instead of
                // missing the notification.
                synchronized ("FastUploader") {
                    pending = false;
                    "FastUploader".notifyAll();
                }
            }
        });

        synchronized ("FastUploader") {
            if (pending) {
                try {
                    // The deadline loop survives spurious wakeups. With a 2000 ms timeout and a
                    // wakeup at 1500 ms while pending is still true, it waits the remaining 500
                    // ms.
                    long deadline = System.currentTimeMillis() + timeoutMillis;
                    long remaining;
                    while (pending && (remaining = deadline - System.currentTimeMillis()) > 0) {
                        "FastUploader".wait(remaining);
                    }
                } catch (InterruptedException e) {
                    CrashLog.logThrowable(e);
                }
            }
        }
    }

    /**
     * 在后台线程上报崩溃目录，并等待上报结果。
     */
    public boolean uploadFile(final File crashDir, final int crashType, final boolean waitLonger) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                result.set(CrashUploader.uploadCrashDirSync(crashDir, crashType));
                synchronized ("FastUploader") {
                    pending = false;
                    "FastUploader".notifyAll();
                }
            }
        });

        synchronized ("FastUploader") {
            if (pending) {
                try {
                    // When waitLonger is true the wait has no limit; when it is false the wait
                    // stops after timeoutMillis.
                    if (waitLonger) {
                        while (pending) {
                            "FastUploader".wait();
                        }
                    } else {
                        long deadline = System.currentTimeMillis() + timeoutMillis;
                        long remaining;
                        while (pending && (remaining = deadline - System.currentTimeMillis()) > 0) {
                            "FastUploader".wait(remaining);
                        }
                    }
                } catch (InterruptedException e) {
                    CrashLog.logThrowable(e);
                }
            }
            // On timeout or interrupt this returns whatever result holds, which is false unless
            // the worker has already stored its outcome.
            return result.get();
        }
    }
}
