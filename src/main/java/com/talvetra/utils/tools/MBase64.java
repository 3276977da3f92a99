/*
 * Encodes with Android Base64 on one line with no breaks, and decodes with the default flags.
 */
package com.talvetra.utils.tools;

import android.util.Base64;

/**
 * Base64 without line breaks.
 */
public class MBase64 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
