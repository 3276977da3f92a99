package com.talvetra.referee;

import com.galravan.mdlog.MDLog;

public class RefereeLog {
    /** Info line. */
    public static void a(String msg) {
        MDLog.i("Referee", "%s", msg);
    }

    /** Debug line. */
    public static void b(String msg) {
        MDLog.d("Referee", "%s", msg);
    }
}
