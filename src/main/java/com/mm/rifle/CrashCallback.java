/*
 * Base for crash hooks; onCrash does nothing until a subclass overrides it.
 */
package com.mm.rifle;

public abstract class CrashCallback {

    public void onCrash(CrashType crashType, String logPath) {
    }
}
