/*
 * Stand-in for the shuzilm device-id SDK (cn.shuzilm.core.Main), whose native core is absent:
 * init and settings are accepted, and no device id is given (the listener is never called).
 */
package cn.shuzilm.core;

import android.content.Context;

public class Main {

    public static void init(Context context, String key) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
    }
}
