/*
 * Stands in for the device collector's native library (commands that read device values and
 * answer system checks natively). No native code runs in this host: every command answers empty
 * bytes, which the collectors treat as "nothing found".
 */
package com.obvavio.coded;

public class Native {

    public static byte[] doCommand(byte[] params, int command) {
        return new byte[0];
    }

    public static byte[] doCommand2(int index, int mode) {
        return new byte[0];
    }
}
