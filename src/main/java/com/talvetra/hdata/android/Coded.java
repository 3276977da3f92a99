/*
 * Loads the native library smses at class initialization and exposes one native byte-array command
 * call.
 */
package com.talvetra.hdata.android;

import com.talvetra.utils.tools.MLog;

public class Coded {

    static {
        try {
            System.loadLibrary("smses");
        } catch (Exception e) {
            MLog.logError(e);
        }
    }

    public static native byte[] doCommand(byte[] src, int command);
}
