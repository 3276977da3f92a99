/*
 * Persists IM session data in one multi-process SharedPreferences file: tokens, device id, alias,
 * two access-point address lists, per-host HTTP DNS IP lists, referee update timing and version,
 * and trace report settings. Lists are stored as JSON array strings and parsed back on read, with
 * a missing key read as an empty array. Every write uses commit, which writes synchronously; its
 * boolean result is ignored. The preferences handle is created when the class loads, so AppContext
 * must already hold a context by then.
 */
package com.galravan.photon.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.galravan.photon.im.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ImPreferenceUtils {

    private static SharedPreferences preferences = AppContext.getContext().getSharedPreferences("photon_im_pref_c_p", Context.MODE_MULTI_PROCESS);

    private static final String KEY_P_TOKEN = "p_token";
    private static final String KEY_T_TOKEN = "t_token";
    private static final String KEY_DEVICE_ID = "p_device_id";

    private static final String KEY_AP_LIST = "p_ap_address_list";
    private static final String KEY_HE_AP_LIST = "p_hw_ap_address_list";
    private static final String KEY_REFEREE_LAST_UPDATE_TIME = "p_referee_last_update_time";
    private static final String KEY_REFEREE_UPDATE_INTERVAL = "p_referee_update_interval";
    private static final String KEY_REFEREE_HTTP_IP = "p_rfh_ip_";
    private static final String KEY_REFEREE_VERSION = "referee_version";
    private static final String KEY_ALIAS = "p_alias";
    private static final String KEY_TRACE_LAST_REPORT_TIME = "p_trace_last_report_time";
    private static final String KEY_TRACE_REPORT_INTERVAL = "p_trace_report_interval";
    private static final String KEY_TRACE_REPORT_ENABLE = "p_trace_report_enable";

    @SuppressLint("ApplySharedPref")
    public static void saveToken(String token) {
        preferences.edit().putString(KEY_P_TOKEN, token).commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveThirdToken(String token) {
        preferences.edit().putString(KEY_T_TOKEN, token).commit();
    }

    public static String getPToken() {
        // An empty string, not null, means no token has been saved.
        return preferences.getString(KEY_P_TOKEN, "");
    }

    public static String getThirdToken() {
        return preferences.getString(KEY_T_TOKEN, "");
    }

    public static String getDeviceId() {
        return preferences.getString(KEY_DEVICE_ID, "");
    }

    @SuppressLint("ApplySharedPref")
    public static void saveDeviceId(String deviceId) {
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).commit();
    }

    public static void saveApList(@NonNull List<Address> addressList) {
        JSONArray array = new JSONArray();
        // Each Address is stored as its toString form and getApList rebuilds it with the
        // Address(String) constructor, so the two must stay compatible.
        for (Address address : addressList) {
            array.put(address.toString());
        }
        preferences.edit().putString(KEY_AP_LIST, array.toString()).commit();
    }

    @NonNull
    public static List<Address> getApList() {
        String addressList = preferences.getString(KEY_AP_LIST, (new JSONArray()).toString());
        List<Address> addresses = new ArrayList();
        // A JSONException is swallowed, leaving only the entries added before the failure,
        // possibly none.
        try {
            JSONArray array = new JSONArray(addressList);
            for (int i = 0; i < array.length(); ++i) {
                String addr = array.getString(i);
                Address address = new Address(addr);
                addresses.add(address);
            }
        } catch (JSONException e) {
        }
        return addresses;
    }

    public static void removeApList() {
        preferences.edit().remove(KEY_AP_LIST).commit();
    }

    /**
     * Same format as saveApList but under its own key, so the two lists are read and removed
     * independently.
     */
    public static void saveHwApList(@NonNull List<Address> addressList) {
        JSONArray array = new JSONArray();
        for (Address address : addressList) {
            array.put(address.toString());
        }
        preferences.edit().putString(KEY_HE_AP_LIST, array.toString()).commit();
    }

    @NonNull
    public static List<Address> getHwApList() {
        String addressList = preferences.getString(KEY_HE_AP_LIST, (new JSONArray()).toString());
        List<Address> addresses = new ArrayList();
        try {
            JSONArray array = new JSONArray(addressList);
            for (int i = 0; i < array.length(); ++i) {
                String addr = array.getString(i);
                Address address = new Address(addr);
                addresses.add(address);
            }
        } catch (JSONException e) {
        }
        return addresses;
    }

    public static void removeHwApList() {
        preferences.edit().remove(KEY_HE_AP_LIST).commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void clearAll() {
        // Removes only both tokens and the alias; device id, address lists, referee values and
        // trace settings survive.
        preferences.edit().remove(KEY_P_TOKEN).remove(KEY_T_TOKEN).remove(KEY_ALIAS).commit();
    }

    public static void saveRefereeLastUpdateTime(long lastUpdateTime) {
        preferences.edit().putLong(KEY_REFEREE_LAST_UPDATE_TIME, lastUpdateTime).commit();
    }

    /**
     * The caller's value is returned when no update time has been saved yet.
     */
    public static long getRefereeLastUpdateTime(long defaultTime) {
        return preferences.getLong(KEY_REFEREE_LAST_UPDATE_TIME, defaultTime);
    }

    public static void saveRefereeUpdateInterval(long updateInterval) {
        preferences.edit().putLong(KEY_REFEREE_UPDATE_INTERVAL, updateInterval).commit();
    }

    public static long getRefereeUpdateInterval(long defaultInterval) {
        return preferences.getLong(KEY_REFEREE_UPDATE_INTERVAL, defaultInterval);
    }

    public static void saveRefereeVersion(int version) {
        preferences.edit().putInt(KEY_REFEREE_VERSION, version).commit();
    }

    public static int getRefereeVersion() {
        // Returns 0 when no version has been saved.
        return preferences.getInt(KEY_REFEREE_VERSION, 0);
    }

    public static void saveHttpDnsIp(String host, List<String> ips) {
        JSONArray array = new JSONArray();
        for (String addr : ips) {
            array.put(addr);
        }
        // One entry per host: host "a.example" is stored under "p_rfh_ip_a.example", so distinct
        // hosts never overwrite each other.
        preferences.edit().putString(KEY_REFEREE_HTTP_IP + host, array.toString()).commit();
    }

    public static List<String> getHttpDnsIp(String host) {
        String ips = preferences.getString(KEY_REFEREE_HTTP_IP + host, (new JSONArray()).toString());
        List<String> ipList = new ArrayList<>();
        try {
            // Same fallback as the address lists: a parse failure keeps only the IPs read before
            // it.
            JSONArray array = new JSONArray(ips);
            for (int i = 0; i < array.length(); i++) {
                String ip = array.getString(i);
                ipList.add(ip);
            }
        } catch (JSONException e) {
        }
        return ipList;
    }

    @SuppressLint("ApplySharedPref")
    public static void saveAlias(String alias) {
        preferences.edit().putString(KEY_ALIAS, alias).commit();
    }

    public static String getAlias() {
        return preferences.getString(KEY_ALIAS, "");
    }

    @SuppressLint("ApplySharedPref")
    public static void removeAlias() {
        preferences.edit().remove(KEY_ALIAS).commit();
    }

    public static void saveTraceLastReportTime(long time) {
        preferences.edit().putLong(KEY_TRACE_LAST_REPORT_TIME, time).commit();
    }

    public static long getTraceLastReportTime(int interval) {
        // The int argument is the fallback returned, widened to long, when no report time is
        // stored.
        return preferences.getLong(KEY_TRACE_LAST_REPORT_TIME, interval);
    }

    public static void saveTraceReportInterval(int interval) {
        preferences.edit().putInt(KEY_TRACE_REPORT_INTERVAL, interval).commit();
    }

    public static int getTraceReportInterval(int interval) {
        return preferences.getInt(KEY_TRACE_REPORT_INTERVAL, interval);
    }

    public static void saveTraceReportEnable(boolean enable) {
        preferences.edit().putBoolean(KEY_TRACE_REPORT_ENABLE, enable).commit();
    }

    public static boolean getTraceReportEnable(boolean def) {
        return preferences.getBoolean(KEY_TRACE_REPORT_ENABLE, def);
    }


}
