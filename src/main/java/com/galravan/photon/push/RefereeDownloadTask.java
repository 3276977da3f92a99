/*
 * Posts the app's package name to the push referee endpoint and applies the reply to the
 * RefereeManager and the saved preferences: gateway addresses, the lookup host's address list, and
 * the refresh interval together with the time of this update. Any failure is logged and skips the
 * remaining steps. The manager's updating flag is cleared on every path.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.AppInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

import okhttp3.FormBody;

/**
 * Fetches the push referee config: the gateway addresses ("ap", "host:port"), the addresses of the
 * lookup host, and the update interval in seconds.
 */
public class RefereeDownloadTask implements Runnable {
    private final RefereeManager manager;

    public RefereeDownloadTask(RefereeManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            JSONObject data = PushApi.post("push/referee",
                    new FormBody.Builder().add("package", AppInfo.getPackageName()).build());
            JSONArray ap = data.optJSONArray("ap");
            // A missing or empty ap array leaves the saved addresses and the failure counts as
            // they were.
            if (ap != null && ap.length() > 0) {
                for (int i = ap.length() - 1; i >= 0; i--) {
                    manager.saveAp(new HostPort(ap.getString(i)));
                }
                // The failure limit becomes the number of addresses received, for example 3 for
                // three addresses, and the failure count restarts at 0 for the new list.
                RefereeManager.setApMaxFailedCount(manager, ap.length());
                RefereeManager.setApCurrFailedCount(manager, 0);
            }
            JSONArray ips = data.optJSONArray("lookup.example");
            if (ips != null) {
                LinkedList<String> list = new LinkedList<>();
                for (int i = 0; i < ips.length(); i++) {
                    list.add(ips.getString(i));
                }
                // The list is kept in the in-memory host cache and also saved as its JSON text, so
                // both hold the same addresses.
                RefereeManager.hostCache.put("lookup.example", list);
                PushPrefs.getPreferences().edit().putString("p_rfh_ip_lookup.example", ips.toString()).apply();
            }
            // The server gives the interval in seconds. A missing field means 86400 s, which is
            // stored as 86,400,000 ms.
            long interval = data.optLong("referee_update_interval", 86400L) * 1000L;
            long now = System.currentTimeMillis();
            // The interval and update time are set and saved only after every step above has
            // succeeded.
            RefereeManager.setUpdateInterval(manager, interval);
            RefereeManager.setLastUpdateTime(manager, now);
            PushPrefs.getPreferences().edit()
                    .putLong("p_referee_update_interval", interval)
                    .putLong("p_referee_last_update_time", now).apply();
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-REFEREE", e);
        } finally {
            RefereeManager.setUpdating(manager, false);
        }
    }
}
