package com.talvetra.mmutil;

/**
 * Device values cached once read: a the model, c the OS version.
 */
public class BaseDeviceUtils {
    public static String a;
    public static String c;
}
