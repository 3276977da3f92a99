/*
 * Wraps android.util.Base64. encode uses NO_WRAP, which gives one line, and decode uses the
 * DEFAULT flags.
 */
package com.talvetra.mmutil;

/**
 * Standard Base64 without line breaks.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
