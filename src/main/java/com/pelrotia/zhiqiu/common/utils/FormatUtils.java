/*
 * Turns numbers into display text. Counts are shortened with a ten-thousand unit, and second
 * counts become clock-style durations. A video's length in milliseconds is read from its metadata
 * with MediaMetadataRetriever, which is released before the value is parsed.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.media.MediaMetadataRetriever;

import com.pelrotia.zhiqiu.common.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @description: 格式化工具类
 */
public class FormatUtils {
    static SimpleDateFormat standardSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final char[] charZero = "0.".toCharArray();
    private static final char[] charZeroZero = "0.0".toCharArray();
    private static final char[] charZeroZeroZero = "0.00".toCharArray();
    private static final char[] charZeroZeroZeroZero = "0.000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZero = "0.0000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZero = "0.00000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZeroZero = "0.000000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZeroZeroZero = "0.0000000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZeroZeroZeroZero = "0.00000000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZeroZeroZeroZeroZero = "0.000000000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZero = "0.0000000000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZero = "0.00000000000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZero = "0.000000000000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZero = "0.0000000000000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZero = "0.00000000000000".toCharArray();
    private static final char[] charZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZeroZero = "0.000000000000000".toCharArray();




    public static String formatCount(int count) {
        return formatCountWithUnit(count, RR.getString(R.string.text_ten_thousand));
    }


    /**
     * 带单位的格式化
     */
    public static String formatCountWithUnit(int initCount, String unit) {
        String count;
        // Counts below 10000, negatives included, are printed as they are. Larger ones are divided
        // by 10000 and printed with one decimal place plus the unit: 12345 gives 1.2345, formatted
        // as 1.2, and 10000 gives 1.0.
        if (initCount < 10000) {
            count = String.valueOf(initCount);
        } else {
            double countDouble = (double) NumberUtils.parseIntOrDefault(String.valueOf(initCount), 0) / 10000;
            String format = "#.0";
            try {
                String formatted = new DecimalFormat(format).format(countDouble);
                if (countDouble < 1) {
                    count = "0";
                } else {
                    count = formatted + unit;
                }
            } catch (IllegalArgumentException e) {
                count = "0";
            }
        }
        return count;
    }

    public static String formatDuration(int seconds) {
        // Hours appear only when nonzero, and minutes are not zero-padded, but seconds always take
        // two digits. So 3725 gives 1:2:05, 125 gives 2:05 and 59 gives 0:59.
        int hour = seconds / 3600;
        int min = (seconds % 3600) / 60;
        int second = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (hour > 0) {
            builder.append(hour);
            builder.append(":");
        }
        builder.append(min);
        builder.append(":");
        if (second < 10) {
            builder.append("0");
            builder.append(second);
        } else {
            builder.append(second);
        }
        return builder.toString();
    }

    /**
     * Used on both exit paths of getVideoDurationMs, so the retriever is freed whether or not the
     * file opened.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // releasing a retriever that failed to open can throw; there is nothing left to free
        }
    }

    /**
     * 获取视频时长
     */
    public static long getVideoDurationMs(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A path that cannot be opened returns 0 after the retriever is released.
            retriever.setDataSource(videoPath);
        } catch (Exception e) {
            release(retriever);
            return 0;
        }
        String durationStr;
        try {
            durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            return 0;
        } finally {
            // The finally runs on the normal path and also on the catch's return, so the retriever
            // is always released before parsing starts.
            release(retriever);
        }
        try {
            // A missing or blank duration counts as 0. Text that is not an int also returns 0, and
            // that includes millisecond values above Integer.MAX_VALUE.
            if (durationStr == null || durationStr.isEmpty())
                durationStr = "0";
            return Integer.parseInt(durationStr);
        } catch (Exception e) {
            return 0;
        }
    }
}
