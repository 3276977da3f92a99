package com.talvetra.mmutil;

import android.text.TextUtils;

import java.security.MessageDigest;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when the text is null, empty or only blanks. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /** True when the text is not empty. */
    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** True when the text holds more than blanks. */
    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String hash(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return MD5Utils.toHex(md.digest(s.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
