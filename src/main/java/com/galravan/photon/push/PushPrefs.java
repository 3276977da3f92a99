package com.galravan.photon.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.galravan.photon.push.util.AppInfo;

import org.json.JSONArray;

import java.util.List;

/**
 * The push SDK's saved state: referee times, host addresses and the gateway address list.
 */
public class PushPrefs {

    public static SharedPreferences getPreferences() {
        return AppInfo.getContext().getSharedPreferences("photon_push", Context.MODE_PRIVATE);
    }

    /** Saved as a JSON array of "host:port", in order. */
    public static void saveApAddressList(List<?> addresses) {
        JSONArray array = new JSONArray();
        for (Object address : addresses) {
            array.put(String.valueOf(address));
        }
        getPreferences().edit().putString("p_ap_address_list", array.toString()).apply();
    }
}
