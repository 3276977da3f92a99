/*
 * MCrypto passes caught exceptions to logError, whose body takes no action.
 */
package com.talvetra.obvavio;

public class MLog {

    public static void logError(Throwable throwable) {
    }
}
