package com.d.utils;

import java.util.concurrent.TimeUnit;

/**
 * Time helpers.
 */
public class Tu {

    /** Whole days between two millisecond times, whichever comes first. */
    public static long daysBetween(long timeMillis1, long timeMillis2) {
        return TimeUnit.MILLISECONDS.toDays(Math.abs(timeMillis1 - timeMillis2));
    }
}
