/*
 * Logging entry points called from error paths; both method bodies are empty, so calls do nothing.
 */
package com.talvetra.utils.tools;

import com.talvetra.encrypt.MDString;

public class MLog {
    static {
        MDString.decode(new byte[]{});
    }

    public static void logMessage(String message) {
    }

    public static void logError(Throwable throwable) {
    }
}
