/*
 * Keeps an application context set by init and answers network questions from the active
 * connection: whether it is connected, and which net type code it maps to. Callers register
 * listeners, and the first registration made after init also registers one connectivity broadcast
 * receiver that calls every listener on each change. Before init, both queries report no network,
 * and registrations are stored without a broadcast receiver.
 */
package com.galravan.photon.im.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Network state for the SDK. Net types: 0 unknown, 1 2G, 2 3G, 3 4G, 4 Wi-Fi, 5 5G.
 */
public class NetUtil {

    public interface NetChangeReceiver {
        void onNetworkChanged();
    }

    private static Context context;
    /**
     * Copy-on-write lets the broadcast loop iterate while other threads add listeners, without
     * locking.
     */
    private static final List<NetChangeReceiver> receivers = new CopyOnWriteArrayList<>();
    /**
     * Set once the broadcast receiver is registered, so later calls only add listeners and never
     * register a second receiver.
     */
    private static boolean registered;

    public static void init(Context ctx) {
        // The application context is held when there is one, so this static field does not keep an
        // activity alive; otherwise the given context is kept as is.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized void registerNetChangeReceiver(NetChangeReceiver receiver) {
        receivers.add(receiver);
        // A listener added before init is kept and is called once a later registration, made after
        // init, hooks up the broadcast.
        if (registered || context == null) {
            return;
        }
        registered = true;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                for (NetChangeReceiver r : receivers) {
                    r.onNetworkChanged();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static NetworkInfo activeNetwork() {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static int getNetType() {
        NetworkInfo info = activeNetwork();
        // No active network, or one not yet connected, counts as unknown (0).
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        // Types other than Wi-Fi and mobile, such as Ethernet, report 0.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 3;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return 0;
            // Every mobile subtype not listed above, for example UMTS or HSPA, is treated as 3G
            // (2).
            default:
                return 2;
        }
    }
}
