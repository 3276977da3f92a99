/*
 * Stand-in for the shuzilm device-id SDK (cn.shuzilm.core.Main), whose native core is absent:
 * init and settings are accepted; the query hands the listener a device id, made once and kept in
 * the app's preferences as the SDK keeps its own.
 */
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Main {

    public static void init(Context context, String key) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        SharedPreferences prefs = context.getSharedPreferences("shuzilm", Context.MODE_PRIVATE);
        if (!prefs.contains("id")) {
            prefs.edit().putString("id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        listener.handler(prefs.getString("id", null));
    }
}
