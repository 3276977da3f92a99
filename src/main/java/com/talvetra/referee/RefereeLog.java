/*
 * Sends referee log lines to MDLog at info or debug level, tagged "Referee".
 */
package com.talvetra.referee;

import com.galravan.mdlog.MDLog;

public class RefereeLog {
    /** Info line. */
    public static void info(String msg) {
        MDLog.i("Referee", "%s", msg);
    }

    /** Debug line. */
    public static void debug(String msg) {
        MDLog.d("Referee", "%s", msg);
    }
}
