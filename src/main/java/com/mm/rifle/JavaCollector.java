/*
 * Catches uncaught Java exceptions and writes a JSON stack report for the crash handler. install
 * saves the previous default handler and starts a helper thread that disables inline dumping and
 * waits on the interned "RifleJavaDump" monitor. It then installs a handler that, under the same
 * monitor, either dumps inline or parks the crash in static fields, wakes the helper and waits up
 * to 5 s. Either way the dump goes through safeDumpCrash, dumpCrashInfo and reportCrash, which
 * wraps the thread and throwable as an IRifleHandler. dumpJavaStack writes jvm.dmp with the
 * crashing thread first.
 */
package com.mm.rifle;

import android.util.Log;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JavaCollector {
    /**
     * Starts true, so a crash that arrives before the helper thread has taken the monitor is
     * dumped inline. It is volatile so the helper's change is visible to readers of isEnabled.
     */
    public static volatile boolean enabled = true;
    public static Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * crashThread and crashThrowable pass one crash from the uncaught handler to the helper
     * thread. Both are set under the RifleJavaDump monitor before the helper is notified.
     */
    public static Thread crashThread;
    public static Throwable crashThrowable;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean setEnabled(boolean enabled) {
        JavaCollector.enabled = enabled;
        return enabled;
    }

    public static Thread getCrashThread() {
        return crashThread;
    }

    public static Thread setCrashThread(Thread crashThread) {
        JavaCollector.crashThread = crashThread;
        return crashThread;
    }

    public static Throwable getCrashThrowable() {
        return crashThrowable;
    }

    public static Throwable setCrashThrowable(Throwable crashThrowable) {
        JavaCollector.crashThrowable = crashThrowable;
        return crashThrowable;
    }

    public static void dumpCrash(Thread thread, Throwable throwable) {
        safeDumpCrash(thread, throwable);
    }

    public static Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultHandler;
    }
    /**
     * 读取 java 的堆栈和进程其他线程堆栈
     * @param dir 输出目录
     * @param crashThread 异常发生的线程
     * @param ex 发生的异常
     * @param cut 以此开头的堆栈行会被跳过，为空则不跳过
     * @throws DumpStackException 生成或写入失败
     */
    public static void dumpJavaStack(final File dir, final Thread crashThread, Throwable ex, String cut) throws DumpStackException {
        CrashLog.info("start dump java stack");
        // The output is one JSON array written to jvm.dmp in dir. The crashing thread's object
        // comes first, then one object for each other thread whose stack is non-empty.
        final File jvmFile = new File(dir, "jvm.dmp");
        try {
            JSONArray writReport = new JSONArray();
            JSONObject crashThreadJson = new JSONObject();
            crashThreadJson.put("threadName", crashThread.getName());
            crashThreadJson.put("threadId", crashThread.getId());
            crashThreadJson.put("isCrashThread", 1);

            JSONArray crashThreadStack = new JSONArray();
            // One counter runs across the whole cause chain, so line ids keep rising through the
            // causes instead of restarting at 1.
            int crashLineNum = 1;

            /* 记录下最后一层含有堆栈的异常 */
            Throwable traceThrowable = null;
            StackTraceElement[] stackTrace = null;
            Throwable curThrowable = ex;
            // Walks the cause chain down from ex; a throwable with an empty stack adds no lines.
            // traceThrowable ends as the last throwable that had frames. A null ex or crashThread
            // throws NullPointerException, which is rethrown below as DumpStackException.
            do {
                stackTrace = curThrowable.getStackTrace();
                if (stackTrace != null && stackTrace.length > 0) {
                    traceThrowable = curThrowable;
                    // 如果不是最底层的异常，把原始的拼堆栈进去
                    if (crashLineNum != 1) {
                        JSONObject jLine = new JSONObject();
                        jLine.put("lineId", crashLineNum++);
                        jLine.put("line", "Caused by:" + curThrowable.getClass().getName() + "(" + curThrowable.getMessage() + ")");
                        crashThreadStack.put(jLine);

                        jLine = new JSONObject();
                        jLine.put("lineId", crashLineNum++);
                        jLine.put("line", ex.getClass().getName() + ":" + ex.getMessage());
                        crashThreadStack.put(jLine);
                    }

                    for (int i = 0; i < stackTrace.length; i++) {
                        final String line = stackTrace[i].toString();
                        if (cut != null && line.startsWith(cut)) {
                            /* 以 cut 开头的行不组装 */
                            continue;
                        }

                        JSONObject jLine = new JSONObject();
                        jLine.put("lineId", crashLineNum++);
                        jLine.put("line", line);
                        crashThreadStack.put(jLine);


                        //限制最多记录10000行
                        if (crashLineNum >= 10000) {
                            break;
                        }
                    }

                    // Cap example: adding the frame with lineId 9999 brings the counter to 10000,
                    // so the inner loop stops. This marker then takes lineId 10000, and the rest
                    // of the cause chain is skipped.
                    if (crashLineNum >= 10000) {
                        JSONObject jLine = new JSONObject();
                        jLine.put("lineId", crashLineNum);
                        jLine.put("line", "too long be cutted!");
                        crashThreadStack.put(jLine);
                        break;
                    }
                }

                curThrowable = curThrowable.getCause();
                if (curThrowable == null) {
                    /* 没有更多嵌套，回到最后一层带堆栈的异常并退出循环 */
                    curThrowable = traceThrowable;
                    break;
                }
            } while (true);
            crashThreadJson.put("stackList", crashThreadStack);

            /* 从 traceThrowable 继续沿 cause 向下找最底层的异常，最多 100 层 */
            int threadCount = 0;
            if (traceThrowable != null) {
                // threadCount++ < 100 bounds this walk at 100 steps down the chain.
                while (traceThrowable.getCause() != null && threadCount++ < 100) {
                    traceThrowable = traceThrowable.getCause();
                }
            }

            // stackTrace still holds the frames of the last throwable the walk visited. crashLine,
            // crashName and crashMessage are written only when that array is non-empty, and
            // crashLine is left out when cut is set and every frame starts with it.
            if (traceThrowable != null && stackTrace != null && stackTrace.length > 0) {
                /* 如果存在切割堆栈就拼接出去堆栈的那一行 */
                if (cut != null) {
                    for (int i = 0; i < stackTrace.length; i++) {
                        final String line = stackTrace[i].toString();
                        if (!line.startsWith(cut)) {
                            crashThreadJson.put("crashLine", line);
                            break;
                        }
                    }
                } else {
                    crashThreadJson.put("crashLine", stackTrace[0].toString());
                }
                crashThreadJson.put("crashName", traceThrowable.getClass().getName());
                crashThreadJson.put("crashMessage", traceThrowable.getMessage());
            }
            writReport.put(crashThreadJson);

            /* 处理其余的堆栈 */
            Map<Thread, StackTraceElement[]> allThreads = Thread.getAllStackTraces();
            for (Thread thread : allThreads.keySet()) {
                if (thread.getId() == crashThread.getId()) {
                    continue;
                }
                final StackTraceElement[] trace = allThreads.get(thread);
                if (trace == null || trace.length == 0) {
                    continue;
                }

                JSONObject jTrace = new JSONObject();
                jTrace.put("threadName", thread.getName());
                jTrace.put("threadId", thread.getId());
                jTrace.put("isCrashThread", 0);

                JSONArray jLines = new JSONArray();
                int lineId = 1;
                for (StackTraceElement stackTraceElement : trace) {
                    JSONObject jLine = new JSONObject();
                    jLine.put("lineId", lineId++);
                    jLine.put("line", stackTraceElement.toString());
                    jLines.put(jLine);

                    // Same cap as for the crashing thread: the frame with lineId 9999 brings the
                    // counter to 10000, the marker gets 10000 and the remaining frames are
                    // dropped.
                    if (lineId >= 10000) {
                        JSONObject jLine2 = new JSONObject();
                        jLine2.put("lineId", lineId++);
                        jLine2.put("line", "too long be cutted!");
                        jLines.put(jLine2);
                        break;
                    }
                }

                jTrace.put("stackList", jLines);
                writReport.put(jTrace);
            }
            CrashLog.info("start write java stack");
            CrashUtil.writeFile(jvmFile, writReport.toString());
            CrashLog.info("write java stack finish");
        } catch (Exception e) {
            // Any failure, including JSON errors and the file write, reaches the caller as one
            // DumpStackException.
            throw new DumpStackException(e);
        }
    }

    public static void dumpCrashInfo(Thread thread, Throwable throwable) {
        CrashLog.info("crash happened, fuck !!!", throwable.getMessage());
        final long start = System.currentTimeMillis();
        reportCrash(thread, throwable);
        CrashLog.info("dump java crash info cost time: %s", System.currentTimeMillis()-start);
    }

    public static void install() {
        // The previous handler must be read before setDefaultUncaughtExceptionHandler below;
        // otherwise the new handler would forward to itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler(); // 保存默认的异常处理器
        {
            // The helper thread dumps on a thread other than the crashing one. Holding the
            // monitor, it turns inline dumping off and waits. wait releases the monitor, so the
            // handler can enter, park the crash and notify the helper.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized ("RifleJavaDump") {
                        try {
                            JavaCollector.setEnabled(false);
                            "RifleJavaDump".wait();
                            CrashLog.info("dump thread run");
                            // The helper handles at most one crash and then exits. Its notifyAll
                            // wakes the crashing thread, which is blocked in its 5 s wait.
                            if (getCrashThread() != null && getCrashThrowable() != null) {
                                dumpCrash(getCrashThread(), getCrashThrowable());
                            }
                            "RifleJavaDump".notifyAll();
                            CrashLog.info("dump thread finish");
                        } catch (InterruptedException e) {
                            CrashLog.logThrowable(e);
                            // If the helper is interrupted, inline dumping comes back on so later
                            // crashes are still dumped on the crashing thread.
                            JavaCollector.setEnabled(true);
                        }
                    }
                }
            }).start();
        }
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    // 加锁串行处理多个线程同时触发的 crash
                    synchronized ("RifleJavaDump") {
                        // enabled is true when the helper is not waiting, because it has not yet
                        // taken the monitor or was interrupted; the dump then runs on the crashing
                        // thread.
                        if (JavaCollector.isEnabled()) {
                            dumpCrash(thread, throwable);
                        } else {
                            JavaCollector.setCrashThread(thread);
                            JavaCollector.setCrashThrowable(throwable);
                            "RifleJavaDump".notifyAll();
                            // Waiting releases the monitor so the helper can run. The 5000 ms
                            // limit caps how long the crashing thread is held if the dump stalls.
                            try {
                                "RifleJavaDump".wait(5000);
                            } catch (InterruptedException e) {
                                CrashLog.logThrowable(e);
                            }
                            CrashLog.info("finish handle exception");
                        }
                    }
                } catch (Throwable ex) {
                    CrashLog.logThrowable(ex);
                }

                // This runs even when handling threw, so the previously installed handler still
                // receives every uncaught exception.
                if (defaultHandler != null) { // 交给原来的默认处理器
                    defaultHandler.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public static void safeDumpCrash(Thread thread, Throwable throwable) {
        try {
            dumpCrashInfo(thread, throwable);
        } catch ( Throwable e) {
            CrashLog.info("catch recycle crash");
            CrashLog.logThrowable(e);

            // CrashHelper decides whether a failure during dumping is swallowed; any other
            // Throwable is rethrown to the caller.
            if (CrashHelper.shouldHandleException(e)) {
                return;
            }

            throw e;
        }
    }

    public static void reportCrash(final Thread thread, final Throwable throwable) {
        // Wraps the thread and throwable in a one-off IRifleHandler for RifleHandler. Its methods
        // read Global.strategy when they are called, not when the wrapper is built.
        RifleHandler.getInstance().handleCrash(new IRifleHandler() {
            @Override
            public String getStackTrace() {
                return Log.getStackTraceString(throwable);
            }

            @Override
            public String getThreadName() {
                return thread.getName();
            }

            @Override
            public String getThreadId() {
                return thread.getId() + "";
            }

            @Override
            public void collectLogcat(File dir) {
                // The class is compared exactly, so OutOfMemoryError subclasses do not trigger
                // collection; a missing Global.strategy counts as auto retry disabled.
                if ((Global.strategy != null && Global.strategy.isAutoRetryEnabled()) || throwable.getClass() == OutOfMemoryError.class) {
                    LogcatUtils.dumpLogcatAndWait(dir);
                }
            }

            @Override
            public void dumpStack(File dir) throws DumpStackException {
                // cut is null here, so every frame is kept and crashLine is the first frame of the
                // last throwable visited.
                dumpJavaStack(dir, thread, throwable, null);
            }

            @Override
            public void logMessage(String content) {
                CrashLog.error(content);
            }

            @Override
            public CrashCallback getCallback() {
                UserStrategy us = Global.strategy;
                return us == null ? null : us.getCrashCallback();
            }

            @Override
            public boolean isSupported() {
                return true;
            }


            @Override
            public int getType() {
                // java crash
                return 1;
            }

            @Override
            public void fillBasicInfo(BasicInfo info) {
            }
        });
    }
}
