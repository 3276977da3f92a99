/*
 * Hands one crash to the crash handler. It gives the crash type and the crashing thread's
 * identity, stack text and callback, and writes stack dumps and logcat into a given output
 * directory.
 */
package com.mm.rifle;

import java.io.File;

/**
 * 一次崩溃的处理信息来源
 */
public interface IRifleHandler {
    /**
     * crash type
     */
    int getType();

    boolean isSupported();

    /**
     * fill crash basic info
     */
    void fillBasicInfo(BasicInfo info);

    String getThreadId();

    String getThreadName();

    String getStackTrace();

    CrashCallback getCallback();

    void logMessage(String content);

    void dumpStack(File outputDir) throws DumpStackException;

    /**
     * 收集 logcat
     */
    void collectLogcat(File outputDir);
}
