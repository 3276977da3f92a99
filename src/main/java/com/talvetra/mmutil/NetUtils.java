/*
 * Reads the active network from the ConnectivityManager of the app context. It reduces that
 * network to connected or not, and to NET_NONE, NET_WIFI or NET_MOBILE.
 */
package com.talvetra.mmutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talvetra.mmutil.app.AppContext;

public class NetUtils {
    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;

    private static NetworkInfo activeNetwork() {
        Context context = AppContext.getContext();
        // If no context is set, or the service is missing, every query reports no network.
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** The network type: NET_NONE, NET_WIFI or NET_MOBILE. */
    public static int getNetType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) return NET_NONE;
        // Any connected type other than Wi-Fi, such as Ethernet, counts as NET_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
    }
}
