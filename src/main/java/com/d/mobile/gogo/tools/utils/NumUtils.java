/*
 * Splits a millisecond duration into zero-padded hour, minute and second strings, and formats the
 * minute-second part.
 */
package com.d.mobile.gogo.tools.utils;

import com.d.utils.Cu;

import java.util.List;
import java.util.Locale;

public class NumUtils {

    /**
     * format to HHmmss
     */
    public static List<String> splitDuration(double duration) {
        // Zero or negative durations give three "00" parts.
        if (duration <= 0) {
            return Cu.newArrayListOf("00", "00", "00");
        }
        // Each unit is truncated and the remainder carries down: 3,725,000 ms gives hour 1 with
        // 125,000 ms left, then minute 2 with 5,000 ms left, then second 5, so "01", "02", "05".
        // Hours above 99 print with more digits.
        int hour = (int) (duration / (1000 * 60 * 60L));
        // format to mins and seconds
        double restDuration = duration - hour * 1000L * 60 * 60;
        int min = (int) (restDuration / (1000 * 60));
        double restDuration1 = restDuration - min * 1000 * 60L;
        int second = (int) (restDuration1 / 1000);
        return Cu.newArrayListOf(String.format(Locale.getDefault(), "%02d", hour),
                String.format(Locale.getDefault(), "%02d", min),
                String.format(Locale.getDefault(), "%02d", second));
    }

    public static String formatMinutesSeconds(long duration) {
        List<String> split = splitDuration(duration);
        // Hours are dropped, so 3,725,000 ms becomes "02:05".
        StringBuilder result = new StringBuilder(split.get(1)).append(":").append(split.get(2));
        return result.toString();
    }
}
