/*
 * Stands in for the crash reporter's native collector (signal handlers that write tombstones for
 * native crashes). No native code runs in this host, so there is nothing to catch: initNative only
 * records that it was asked for.
 */
package com.mm.rifle;

public class NativeCollector {
    public static volatile boolean initialized;

    public static void initNative() {
        initialized = true;
        CrashLog.info("native collector: no native crashes in this host");
    }
}
