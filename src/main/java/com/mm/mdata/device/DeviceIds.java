/*
 * Builds an MD5 fingerprint from the android id, IMEI, storage card id, manufacturer, model and,
 * optionally, the Wi-Fi MAC. getDeviceId makes the fingerprint with the MAC on first use, saves
 * it, and caches it, so later calls and later starts return the saved value even if the device
 * values change.
 */
package com.mm.mdata.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

/**
 * Device ids made from what the device tells (android id, IMEI, storage card id, Wi-Fi MAC). The
 * device id is made once and saved, so it stays the same across starts.
 */
public final class DeviceIds {
    private static final String PREFS = "mdata_device";
    /**
     * Volatile, so the unlocked read in getDeviceId sees a value fully set by another thread.
     */
    private static volatile String deviceId;

    public static String getDeviceId(Context context) {
        // This is a fast path without the lock. The check is repeated inside the lock, so two
        // first callers compute and save only one id.
        if (deviceId != null) {
            return deviceId;
        }
        synchronized (DeviceIds.class) {
            if (deviceId == null) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String saved = prefs.getString("device_id", null);
                if (saved == null) {
                    saved = getMmuid(context, true);
                    prefs.edit().putString("device_id", saved).apply();
                }
                deviceId = saved;
            }
            return deviceId;
        }
    }

    /**
     * MD5 hex of the device values, the Wi-Fi MAC included or not.
     */
    public static String getMmuid(Context context, boolean withMacAddress) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Fields are joined with '|', and a null android id is appended as the text null.
        StringBuilder source = new StringBuilder()
                .append(androidId).append('|')
                .append(DeviceInfo2.getImei(context)).append('|')
                .append(DeviceInfo2.getStorageCid()).append('|')
                .append(Build.MANUFACTURER).append('|').append(Build.MODEL);
        if (withMacAddress) {
            source.append('|').append(DeviceInfo2.getWifiMacAddress(context));
        }
        return md5(source.toString());
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are required on every Java platform, so this is not expected; the
            // failure is rethrown rather than returning an empty id.
            throw new IllegalStateException(e);
        }
    }
}
