/*
 * Static wrappers returning the device manufacturer and model from android.os.Build.
 */
package com.galravan.photon.im.utils;

import android.os.Build;

public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModle() {
        return Build.MODEL;
    }
}
