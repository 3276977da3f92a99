package com.talvetra.utils.device;

/**
 * The values the collector SDK was started with, read when it builds requests.
 */
public class ParamHolder {
    public static String appName;
    public static String appId;
    public static String appKey;
    public static String brand;
    public static String channel;
    public static String apiVersion;
    public static String dbVersion;
    public static int buildConfig;
    public static String defaultString;
    public static String sessionKey;
    public static String token;
    public static String deviceId;
    public static String userId;
    public static String tag;
    public static String label;
    public static String time;
}
