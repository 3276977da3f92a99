package com.pelrotia.zhiqiu.common.utils;

/**
 * 数字转换工具类
 *
 */
public class NumberUtils {

    /**
     * 字符串转换float值，如果格式错误返回默认值
     * @param value 字符串值
     * @param def 默认值
     * @return float
     */
    public static float parseFloatOrDefault(String value, float def) {
        try {
            // Float.parseFloat throws NullPointerException for null, which this catch does not
            // cover. Integer and Long parsing report null as NumberFormatException instead.
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * 字符串转换Int值，如果格式错误返回默认值
     * @param value 字符串值
     * @param def 默认值
     * @return Int
     */
    public static int parseIntOrDefault(String value, int def) {
        try {
            // Out-of-range text such as "2147483648" also returns def.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * 字符串转换Long值，如果格式错误返回默认值
     * @param value 字符串值
     * @param def 默认值
     * @return long
     */
    public static long parseLongOrDefault(String value, long def) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * 浮点数是否为0
     */
    public static boolean isNearZero(double value) {
        // Absolute tolerance of 1e-5, so 0.000009 counts as zero and 0.00002 does not.
        return Math.abs(value) < 0.00001;
    }

    /**
     * 判断两个浮点数是否相等
     */
    public static boolean isNearlyEqual(float a, float b) {
        // This tolerance is absolute, not relative. For large floats like 1e7 it is smaller than
        // the gap between adjacent values, so only exact equality passes.
        return Math.abs(a - b) < 0.00001;
    }

    public static boolean isZero(double value) {
        return isNearZero(value);
    }
}
