/*
 * Turns a byte rate into a short readable string, stepping through bytes, kilobytes and megabytes
 * per second by 1024, with one decimal place at most.
 */
package com.talvetra.downloader.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ByteShowUtils {


    /**
     * Whole numbers drop the decimal, so 2.0 gives "2". Other values get one decimal rounded half
     * up, so 1.25 gives "1.3".
     */
    public static String formatDecimal(double value) {

        if (String.valueOf(value).endsWith(".0")) {
            return String.valueOf((int) value);
        }

        DecimalFormat format = new DecimalFormat("0.0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String formatSpeed(double bytesPerSecond) {
        if (bytesPerSecond <= 0) {
            return "0b/s";
        }

        if (bytesPerSecond >= 1024 * 1024) {
            return formatDecimal(bytesPerSecond / 1024.0D / 1024.0D) + "M/s";
        }

        // For example, 1536 becomes 1.5 and is shown as "1.5kb/s".
        if (bytesPerSecond >= 1024) {
            return formatDecimal(bytesPerSecond / 1024.0D) + "kb/s";
        }

        return formatDecimal(bytesPerSecond) + "b/s";
    }


}
