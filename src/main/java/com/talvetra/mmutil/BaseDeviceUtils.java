package com.talvetra.mmutil;

/**
 * Device values cached once read: the model and the OS version.
 */
public class BaseDeviceUtils {
    public static String model;
    public static String osVersion;
}
