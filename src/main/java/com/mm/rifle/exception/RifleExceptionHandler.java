/*
 * Adapts a reported RifleException and its Throwable to the IRifleHandler contract, supplying
 * thread details, stack text, a stack dump and basic info for the crash pipeline. Thread name and
 * id come from crashThread, while dumpStack reads thread; both are fixed at construction.
 */
package com.mm.rifle.exception;

import com.mm.rifle.BasicInfo;
import com.mm.rifle.CrashCallback;
import com.mm.rifle.CrashLog;
import com.mm.rifle.DumpStackException;
import com.mm.rifle.IRifleHandler;
import com.mm.rifle.JavaCollector;

import java.io.File;
import java.util.Arrays;

public class RifleExceptionHandler implements IRifleHandler {

    public final RifleException exception;
    public final Throwable throwable;
    public final Thread crashThread;
    public final Thread thread;

    public RifleExceptionHandler(Thread crashThread, Thread thread, RifleException exception, Throwable throwable) {
        this.thread = thread;
        this.exception = exception;
        this.throwable = throwable;
        this.crashThread = crashThread;
    }

    @Override
    public String getStackTrace() {
        // A null exception yields the text "null"; otherwise the stack lines are joined in
        // bracketed, comma-separated form, e.g. {"a", "b"} becomes "[a, b]".
        return (exception == null) ? "null" : Arrays.toString(exception.getStack());
    }

    @Override
    public String getThreadName() {
        return crashThread.getName();
    }

    @Override
    public String getThreadId() {
        return "" + crashThread.getId();
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public int getType() {
        // handler type for reported exceptions
        return 3;
    }

    @Override
    public void dumpStack(File logFile) throws DumpStackException {
        JavaCollector.dumpJavaStack(logFile, thread, throwable, "com.mm.rifle.Rifle.reportException");
    }

    @Override
    public void logMessage(String logFile) {
        CrashLog.error(logFile);
    }

    @Override
    public CrashCallback getCallback() {
        // No callback is offered for reported exceptions.
        return null;
    }

    @Override
    public void collectLogcat(File logFile) {
    }

    @Override
    public void fillBasicInfo(BasicInfo info) {
        info.setExceptionInfo(exception);
    }
}
