/*
 * Keeps, for each host name, an ordered list of candidate addresses; resolveHost hands out the
 * head of the list. Requests report their results back: a failed address moves to the tail and a
 * working one to the head. A background fetch reloads the lists from a JSON config once the stored
 * interval has elapsed, and uses a built-in config when the fetch returns nothing. The lists are
 * also written to preferences and reloaded there for hosts not yet in memory.
 */
package com.mm.rifle.referee;

import android.content.Context;
import android.text.TextUtils;

import com.mm.rifle.CrashLog;
import com.mm.rifle.Global;
import com.mm.rifle.NetworkUtil;
import com.mm.rifle.RifleApi;
import com.mm.rifle.RifleSharePreference;
import com.mm.rifle.ThreadUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps an ordered address list per host; the first entry is used for requests.
 * The lists are refreshed from the referee config once the update interval has passed.
 */
public class Referee {
    /**
     * The map is concurrent but the LinkedLists inside it are not, so this class only reads or
     * changes them while holding the Referee lock.
     */
    public static final Map<String, LinkedList<String>> hostCache = new ConcurrentHashMap<>();

    public static Map getHostCache() {
        return hostCache;
    }

    public AtomicBoolean fetching = new AtomicBoolean(false);
    /**
     * Both values start from preferences, so the refresh schedule survives restarts; the default
     * interval is 86400 × 1000 ms, one day.
     */
    public long lastFetchTime = RifleSharePreference.getRefereeLastUpdateTime();
    public long updateIntervalMillis = RifleSharePreference.getRefereeUpdateInterval(86400L * 1000L);

    public final void fetchIfExpired() {
        long now = System.currentTimeMillis();
        if (now - lastFetchTime > updateIntervalMillis) {
            fetchConfig();
        }
    }

    /**
     * Does nothing while the device reports no network, so offline failures don't reorder the
     * list. An address not in the list is left alone, and one already at the tail stays there. For
     * example, [host, A, B] with host failing becomes [A, B, host], so the next resolveHost
     * returns A.
     */
    public synchronized void reportHostFailure(String host, String resolvedAddress) {
        Context context = Global.context;
        if (!NetworkUtil.isNetworkAvailable(context)) return;
        CrashLog.warn("address failed : %s %s", host, resolvedAddress);
        fetchIfExpired();
        LinkedList<String> addrList = hostCache.get(host);
        int index = addrList.indexOf(resolvedAddress);
        // move the failed address to the end of the list
        if (index < 0) return;
        if (index != addrList.size() - 1) {
            addrList.remove(index);
            addrList.addLast(resolvedAddress);
        }
    }

    /**
     * An address at index 0 is left in place, a later entry is moved to the head, and an unknown
     * address is inserted at the head, so the address that last succeeded is tried first.
     */
    public synchronized void reportHostSuccess(String host, String resolvedAddress) {
        fetchIfExpired();
        LinkedList<String> addrList = hostCache.get(host);
        if (addrList == null) return;
        int index = addrList.indexOf(resolvedAddress);
        if (index > 0) {
            addrList.remove(index);
            addrList.addFirst(resolvedAddress);
        } else if (index < 0) {
            addrList.addFirst(resolvedAddress);
        }
    }

    /**
     * The flag lets only one fetch run at a time and is cleared in finally even when parsing
     * throws.
     */
    public final void fetchConfig() {
        if (fetching.getAndSet(true)) return;
        CrashLog.info("referee fetch config--->");
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String config = RifleApi.fetchRefereeConfig();
                    if (TextUtils.isEmpty(config)) {
                        CrashLog.debug("referee request failed, use default config");
                        // The fallback config has the same shape as a fetched one, so a failed
                        // request still rebuilds the host lists.
                        config = "{\n    \"idc\":{\n        \"crash-collector.example\":[\n            {\n                \"host\":\"203.0.113.22\"\n            }\n        ]\n    },\n    \"dispatch.example\":[\n        \"203.0.113.97\"\n    ],\n    \"ec\":0,\n    \"em\":\"success\",\n    \"referee_update_interval\":86400,\n    \"version\":161,\n    \"idc_fails\":1,\n    \"referee_fails\":1\n}";
                    }
                    synchronized (Referee.this) {
                        if (TextUtils.isEmpty(config)) return;
                        // The fetch time is stored before parsing, so a malformed config still
                        // postpones the next attempt by a full interval.
                        lastFetchTime = System.currentTimeMillis();
                        RifleSharePreference.setRefereeLastUpdateTime(lastFetchTime);
                        JSONObject json = new JSONObject(config);
                        int version = json.optInt("version", 0);
                        RifleSharePreference.setRefereeVersion(version);
                        // The config gives the interval in seconds; for example, 86400 becomes
                        // 86,400,000 ms.
                        updateIntervalMillis = json.optLong("referee_update_interval", 86400L) * 1000L;
                        RifleSharePreference.setRefereeUpdateInterval(updateIntervalMillis);

                        // Required: a config without idc throws here, the exception is caught
                        // below, and neither list is replaced.
                        JSONObject idc = json.getJSONObject("idc");
                        JSONArray refereeJsonArray = json.optJSONArray("dispatch.example");
                        if (refereeJsonArray != null) {
                            LinkedList<String> ipList = new LinkedList<>();
                            // The host name itself heads each list, so resolveHost first returns
                            // the plain host and the request keeps its URL. The downloaded
                            // addresses follow in config order and take over once the host is
                            // reported as failing.
                            ipList.addFirst("dispatch.example");
                            for (int i = 0; i < refereeJsonArray.length(); i++) {
                                String ipAddr = refereeJsonArray.getString(i);
                                if (TextUtils.isEmpty(ipAddr)) continue;
                                CrashLog.info("download ip : %s -> %s", "dispatch.example", ipAddr);
                                ipList.add(ipAddr);
                            }
                            getHostCache().put("dispatch.example", ipList);
                            RifleSharePreference.setHostAddresses("dispatch.example", ipList);
                        }
                        JSONArray serverHost = idc.optJSONArray("crash-collector.example");
                        if (serverHost != null) {
                            getHostCache().remove("crash-collector.example");
                            LinkedList<String> ipList = new LinkedList<>();
                            ipList.addFirst("crash-collector.example");
                            for (int i = 0; i < serverHost.length(); i++) {
                                JSONObject addr = serverHost.getJSONObject(i);
                                if (addr == null) continue;
                                String ipAddr = addr.optString("host");
                                if (TextUtils.isEmpty(ipAddr)) continue;
                                CrashLog.info("download ip : %s -> %s", "crash-collector.example", ipAddr);
                                ipList.add(ipAddr);
                            }
                            getHostCache().put("crash-collector.example", ipList);
                            RifleSharePreference.setHostAddresses("crash-collector.example", ipList);
                        }
                    }
                } catch (Exception e) {
                    CrashLog.logThrowable(e);
                } finally {
                    fetching.set(false);
                }
            }
        });
    }

    /**
     * Loads a host's list from preferences the first time that host is asked for, then returns the
     * head, or null when the list is empty.
     */
    public synchronized String resolveHost(String host) {
        Map<String, LinkedList<String>> map = getHostCache();
        if (!map.containsKey(host)) {
            List<String> addressList = RifleSharePreference.getHostAddresses(host);
            map.put(host, new LinkedList<>(addressList));
        }
        LinkedList<String> addrList = map.get(host);
        if (addrList == null) return null;
        CrashLog.info("get host: %s in %s", addrList.peekFirst(), Arrays.toString(addrList.toArray()));
        return addrList.peekFirst();
    }

    public static class Holder {
        public static Referee INSTANCE = new Referee();

        public static Referee getInstance() {
            return Holder.INSTANCE;
        }
    }

    public static Referee getInstance() {
        return Holder.getInstance();
    }

    private Referee() {
        fetchIfExpired();
    }
}
