package com.talvetra.utils.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The permissions the collectors need, read once at init.
 */
public class PermUtils {
    public static boolean wifiPermission;
    public static boolean phonePermission;
    public static boolean hasPhoneStatePermission;

    public static void init(Context context) {
        wifiPermission = hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE);
        phonePermission = hasPermission(context, Manifest.permission.READ_PHONE_STATE);
        hasPhoneStatePermission = phonePermission;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && permission != null && !permission.isEmpty()
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Bit flags of the granted permissions (1 Wi-Fi state, 2 phone state, 4 location); with
     * refresh 1 they are read again first.
     */
    public static int getPermissionState(Context context, int refresh) {
        if (refresh == 1) {
            init(context);
        }
        return (wifiPermission ? 1 : 0) | (phonePermission ? 2 : 0)
                | (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ? 4 : 0);
    }
}
