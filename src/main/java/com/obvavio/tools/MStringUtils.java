package com.obvavio.tools;

public class MStringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** The values joined by ",". */
    public static String join(Object[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }

    /** Characters other than letters, digits and "_" become "_", so the text can be a key. */
    public static String replacePattern(String s) {
        return s == null ? "" : s.replaceAll("[^A-Za-z0-9_]", "_");
    }
}
