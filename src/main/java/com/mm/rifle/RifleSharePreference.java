package com.mm.rifle;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The crash reporter's saved state: unsent events, referee address lists and update times, and the
 * system libraries whose symbols were uploaded.
 */
public class RifleSharePreference {

    private static SharedPreferences prefs() {
        return Global.context.getSharedPreferences("rifle_pref", Context.MODE_PRIVATE);
    }

    public static String getEventData() {
        return prefs().getString("event_data", "");
    }

    public static void setEventData(String data) {
        prefs().edit().putString("event_data", data).apply();
    }

    public static long getRefereeLastUpdateTime() {
        return prefs().getLong("referee_last_update", 0L);
    }

    public static void setRefereeLastUpdateTime(long time) {
        prefs().edit().putLong("referee_last_update", time).apply();
    }

    public static long getRefereeUpdateInterval(long defaultValue) {
        return prefs().getLong("referee_update_interval", defaultValue);
    }

    public static void setRefereeUpdateInterval(long interval) {
        prefs().edit().putLong("referee_update_interval", interval).apply();
    }

    public static void setRefereeVersion(int version) {
        prefs().edit().putInt("referee_version", version).apply();
    }

    /** Saved as one comma-joined string, in order. */
    public static void setHostAddresses(String host, List<String> addresses) {
        prefs().edit().putString("referee_host_" + host, TextUtils.join(",", addresses)).apply();
    }

    /** Empty when nothing was saved for the host. */
    public static List<String> getHostAddresses(String host) {
        String saved = prefs().getString("referee_host_" + host, "");
        if (TextUtils.isEmpty(saved)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(saved.split(",")));
    }

    /** Records the time (in seconds) of the last native crash. */
    public static void setRandomTimeSec() {
        prefs().edit().putLong("native_crash_time_sec", System.currentTimeMillis() / 1000).apply();
    }

    /** System symbols are uploaded once a native crash has been recorded. */
    public static boolean isSystemSymbolsUploadEnabled() {
        return prefs().getLong("native_crash_time_sec", 0L) > 0;
    }

    /** Null when none were saved. */
    public static Set<String> getUploadedSystemLibs() {
        Set<String> saved = prefs().getStringSet("uploaded_system_libs", null);
        return saved == null ? null : new HashSet<>(saved);
    }

    public static void setUploadedSystemLibs(Set<String> libs) {
        prefs().edit().putStringSet("uploaded_system_libs", libs).apply();
    }
}
