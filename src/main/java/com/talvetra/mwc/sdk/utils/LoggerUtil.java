/*
 * Returns an empty prefix for every log level.
 */
package com.talvetra.mwc.sdk.utils;

public class LoggerUtil {
    public static String getPrefix(int level) {
        return "";
    }
}
