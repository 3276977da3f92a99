/*
 * Holds shared time limits; FIVE_MINUTES_MILLIS equals 300,000 milliseconds.
 */
package com.d.mobile.gogo.common;

import java.util.concurrent.TimeUnit;

public class Limits {

    /**
     * 五分钟毫秒时长
     */
    public static final long FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5);

}
