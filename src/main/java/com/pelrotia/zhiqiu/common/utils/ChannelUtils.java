/*
 * Looks up the application manifest's meta-data entry "CHANNEL" through the package manager, using
 * the context held by GlobalConfig. A missing context, missing meta-data or missing entry, or a
 * package that can't be found, all yield "" rather than null.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The install channel the app was built for: the manifest's application meta-data "CHANNEL".
 */
public class ChannelUtils {

    public static String getChannel() {
        Context context = GlobalConfig.getAppContext();
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData != null ? info.metaData.get("CHANNEL") : null;
            // toString lets a non-string meta-data value, such as a number, come back as text.
            return channel != null ? channel.toString() : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
