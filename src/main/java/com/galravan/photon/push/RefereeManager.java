/*
 * Keeps two ordered address lists and reorders them from success and failure reports: replacement
 * hosts per host name for HTTP, used by RefereeInterceptor, and host-port addresses for the IM
 * connection. In both lists the first entry is the one handed out. A success moves an address to
 * the front and a failure moves it to the back. Lists are loaded lazily from preferences as JSON
 * arrays, and a fixed gateway address is the last fallback. Several entry points call
 * downloadRefereeIfDue, which schedules a RefereeDownloadTask once the stored interval has passed.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.NetworkUtils;
import com.galravan.photon.push.util.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class RefereeManager {
    private static volatile RefereeManager instance;

    /**
     * Maps a host name to a LinkedList of replacement hosts, preferred first. No key is ever
     * removed.
     */
    public static final Map hostCache = new ConcurrentHashMap();

    // Built-in address list for the lookup host itself
    static {
        LinkedList list = new LinkedList();
        list.add("203.0.113.10");
        hostCache.put("lookup.example", list);
    }

    /**
     * HostPort addresses, preferred first. The list is saved to preferences after each reordering
     * so that getImAddress can reload it.
     */
    public final LinkedList apAddressList = new LinkedList();

    /**
     * Failure threshold for the IM list. getImAddress sets it to the number of addresses loaded
     * from preferences, so with three stored addresses the third failure in a row clears the list.
     */
    private volatile int apMaxFailedCount;

    /**
     * Stops a second download from being scheduled while one is pending. It is cleared only
     * through setUpdating.
     */
    private boolean updating = false;

    /**
     * Counts failures since the last success or reload; reportApSuccess and getImAddress reset it
     * to 0.
     */
    private volatile int apCurrFailedCount;

    private volatile long lastUpdateTime;

    private volatile long updateInterval;

    /**
     * With no stored time the value 0 makes the elapsed time equal to the whole current clock
     * reading, so the first check schedules a download.
     */
    private RefereeManager() {
        lastUpdateTime = PushPrefs.getPreferences().getLong(
                "p_referee_last_update_time", 0L);
        updateInterval = PushPrefs.getPreferences().getLong(
                "p_referee_update_interval",
                86400L);
        downloadRefereeIfDue();
    }

    private synchronized void downloadRefereeIfDue() {
        // Because of Math.abs, a stored time in the future counts as elapsed time in the same way.
        long timeSinceLastUpdate = Math.abs(System.currentTimeMillis()
                - lastUpdateTime);
        if (timeSinceLastUpdate > updateInterval) {
            MDLog.d("MoPush-REFEREE",
                    "[download referee] timeSinceLastUpdate(%d) > refereeUpdateInterval(%d)",
                    timeSinceLastUpdate, updateInterval);

            if (!updating) {
                updating = true;
                TaskExecutor.execute(new RefereeDownloadTask(this));
            }
        }
    }

    /**
     * Moves requestHost to the front of the list for requestHostName, adding it if absent. The
     * list must already exist, which getHost ensures for any host it was asked about.
     */
    public synchronized void promoteHost(String requestHostName, String requestHost) {
        downloadRefereeIfDue();

        LinkedList hostlist = (LinkedList) hostCache.get(requestHostName);
        int index = hostlist.indexOf(requestHost);
        if (index > 0) {
            hostlist.remove(index);
        } else if (index >= 0) {
            return;
        }
        hostlist.addFirst(requestHost);
    }

    /**
     * A failure is counted only while the network is up, so an offline device leaves the order
     * unchanged.
     */
    public synchronized void reportHostFailure(String requestHostName, String requestHost) {
        if (NetworkUtils.isNetworkAvailable()) {
            MDLog.e("MoPush-REFEREE",
                    "im address failed : %s %s",
                    requestHostName, requestHost);
            downloadRefereeIfDue();
            LinkedList hostlist = (LinkedList) hostCache.get(requestHostName);
            int index = hostlist.indexOf(requestHost);
            // An unknown host, such as the original name before it has ever succeeded, is ignored.
            if (index < 0) {
                return;
            }
            // For example, [a, b, c] with b failing becomes [a, c, b]; a last entry stays where it
            // is.
            if (index != hostlist.size() - 1) {
                hostlist.remove(index);
                hostlist.addLast(requestHost);
            }
        }
    }

    /**
     * Resets the failure run and moves the address to the front, adding it if new, then saves the
     * list. A success of the built-in gateway only resets the count.
     */
    public synchronized void reportApSuccess(HostPort address) {
        if (address == null) {
            return;
        }

        apCurrFailedCount = 0;

        MDLog.d("MoPush-REFEREE", "im address success : %s",
                address.toString());

        if (TextUtils.equals(
                "gateway.example",
                address.host)) {
            return;
        }

        int index = apAddressList.indexOf(address);
        if (index > 0) {
            apAddressList.remove(index);
            apAddressList.addFirst(address);
        } else if (index < 0) {
            apAddressList.addFirst(address);
        }

        PushPrefs.saveApAddressList(apAddressList);
    }

    /**
     * Counts a failure and moves the address to the back. Once the count reaches the threshold,
     * the list and its stored copy are dropped and a download is requested if due.
     */
    public synchronized void reportImFailure(HostPort address) {
        if (address == null) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            MDLog.d("MoPush-REFEREE",
                    "im address failed : %s network unavailable",
                    address.toString());
            return;
        }

        apCurrFailedCount++;

        MDLog.e("MoPush-REFEREE",
                "im address failed %d : %s",
                apCurrFailedCount,
                address.toString());

        // With apMaxFailedCount still 0, the first counted failure already reaches the threshold.
        if (apCurrFailedCount >= apMaxFailedCount) {
            MDLog.d("MoPush-REFEREE",
                    "[download referee] apCurrFailedCount(%d) > AP_MAX_FAILED_COUNT(%d)",
                    apCurrFailedCount, apMaxFailedCount);

            // commit() writes synchronously. A later getImAddress therefore finds nothing stored
            // and returns the default gateway until addresses are saved again.
            apAddressList.clear();
            PushPrefs.getPreferences().edit()
                    .remove("p_ap_address_list").commit();

            downloadRefereeIfDue();
        } else {
            int index = apAddressList.indexOf(address);
            if (index < 0) {
                return;
            }
            if (index != apAddressList.size() - 1) {
                apAddressList.remove(index);
                apAddressList.addLast(address);
            }

            PushPrefs.saveApAddressList(apAddressList);
        }
    }

    @NonNull
    public synchronized HostPort getImAddress() {
        downloadRefereeIfDue();

        if (apAddressList.size() > 0) {
            MDLog.i("MoPush-REFEREE",
                    "[memory cache] get im address : %s in %s",
                    apAddressList.peekFirst(),
                    Arrays.toString(apAddressList.toArray()));
            return (HostPort) apAddressList.peekFirst();
        }

        String refereeApCacheStr = PushPrefs.getPreferences().getString(
                "p_ap_address_list", new JSONArray().toString());

        List<HostPort> refereeApCacheList = new ArrayList<>();

        // A malformed entry stops the parsing, but entries read before it are still used.
        try {
            JSONArray jsonArray = new JSONArray(refereeApCacheStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                refereeApCacheList.add(new HostPort(jsonArray.getString(i)));
            }
        } catch (JSONException e) {
            MDLog.printErrStackTrace("MoPush-IM", e);
        }

        if (refereeApCacheList.size() > 0) {
            apAddressList.addAll(refereeApCacheList);
            apMaxFailedCount = apAddressList.size();
            apCurrFailedCount = 0;

            MDLog.i("MoPush-REFEREE",
                    "[local cache] get im address : %s in %s",
                    apAddressList.peekFirst(),
                    Arrays.toString(apAddressList.toArray()));
            return (HostPort) apAddressList.peekFirst();
        }

        HostPort hostPort = new HostPort(
                "gateway.example",
                8081);
        MDLog.i("MoPush-REFEREE",
                "[default] get im address : %s",
                hostPort);
        return hostPort;
    }

    /**
     * The first request for a host loads its list from the preference key p_rfh_ip_ followed by
     * the host name. The list is empty when unset. Returns the first entry, or null when the list
     * is empty.
     */
    public synchronized String getHost(String host) {
        if (!hostCache.containsKey(host)) {
            String refereeCacheStr = PushPrefs.getPreferences().getString(
                    "p_rfh_ip_" + host, new JSONArray().toString());

            List<String> iplist = new ArrayList<>();

            try {
                JSONArray jsonArray = new JSONArray(refereeCacheStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    iplist.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                MDLog.printErrStackTrace("MoPush-IM", e);
            }
            LinkedList linkedList = new LinkedList(iplist);
            linkedList.addAll(iplist);

            // The list is cached even when empty, so preferences are read at most once per host
            // name.
            hostCache.put(host, new LinkedList(iplist));
        }
        LinkedList ips = (LinkedList) hostCache.get(host);
        if (ips == null) {
            return null;
        }

        MDLog.i("MoPush-REFEREE", "get host: %s in %s", ips.peekFirst(), Arrays.toString(ips.toArray()));

        return (String) ips.peekFirst();
    }

    /**
     * Same move-to-front and save as reportApSuccess, but without resetting the failure count or
     * skipping the gateway host.
     */
    public synchronized void saveAp(HostPort address) {
        if (address == null) {
            return;
        }

        MDLog.d("MoPush-REFEREE", "save ap : %s", address.toString());

        int index = apAddressList.indexOf(address);
        if (index > 0) {
            apAddressList.remove(index);
            apAddressList.addFirst(address);
        } else if (index < 0) {
            apAddressList.addFirst(address);
        }

        PushPrefs.saveApAddressList(apAddressList);
    }

    /**
     * Static field accessors; each setter returns the value it stored, and none of them takes the
     * instance lock.
     */
    public static int setApMaxFailedCount(RefereeManager manager, int count) {
        manager.apMaxFailedCount = count;
        return count;
    }

    public static long getLastUpdateTime(RefereeManager manager) {
        return manager.lastUpdateTime;
    }

    public static long setLastUpdateTime(RefereeManager manager, long time) {
        manager.lastUpdateTime = time;
        return time;
    }

    public static boolean setUpdating(RefereeManager manager, boolean value) {
        manager.updating = value;
        return value;
    }

    public static int setApCurrFailedCount(RefereeManager manager, int count) {
        manager.apCurrFailedCount = count;
        return count;
    }

    public static long getUpdateInterval(RefereeManager manager) {
        return manager.updateInterval;
    }

    public static long setUpdateInterval(RefereeManager manager, long interval) {
        manager.updateInterval = interval;
        return interval;
    }

    public static int incrementApMaxFailedCount(RefereeManager manager) {
        return ++manager.apMaxFailedCount;
    }

    /**
     * Double-checked lazy creation, so the constructor, which may schedule a download, runs once.
     */
    public static RefereeManager getInstance() {
        if (instance == null) {
            synchronized (RefereeManager.class) {
                if (instance == null) {
                    instance = new RefereeManager();
                }
            }
        }
        return instance;
    }
}
