/*
 * Runs one shared instance that fetches the referee config on a background thread and applies it.
 * The banned hosts and ports replace IPBanner's sets, each registered processor gets the backup
 * hosts listed for its main host, and a valid "ap" address is written to preferences. It also
 * counts consecutive check failures per "host:port" key; checks report through recordCheck, and
 * processors read the counts through getFailCount. init supplies the context that apply stores
 * preferences with and the default host that fetch posts, so it belongs before the first update.
 */
package com.talvetra.referee;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.http.HttpsConfig;
import com.talvetra.referee.base.BaseRefereeProcessor;
import com.talvetra.referee.storage.RefereePreference;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The referee: fetches which addresses each main host should use and keeps the checks' failure
 * counts. Config data: {"banned_hosts": [...], "banned_ports": [...], "hosts": {mainHost:
 * {"ap": "host:port", "backups": [host...]}}}; the issued "ap" address is stored as the cached
 * address the processors check first. The system property HttpsConfig.LOCAL_SERVER_PROPERTY, when
 * set, points the referee host at that server.
 */
public class RefereeService {
    public static final String HOST = "https://referee.example/";
    private static final RefereeService instance = new RefereeService();

    private final List<BaseRefereeProcessor> processors = new CopyOnWriteArrayList<>();
    /**
     * Missing keys read as 0, and a success resets an entry to 0.
     */
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final AtomicBoolean updating = new AtomicBoolean(false);
    private final OkHttpClient client = new OkHttpClient();
    private volatile Context context;
    private volatile String defaultHost;
    private volatile int defaultPort;

    public static RefereeService getInstance() {
        return instance;
    }

    public void init(Context context, String defaultHost, int defaultPort) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.defaultHost = defaultHost;
        this.defaultPort = defaultPort;
    }

    public Context getContext() {
        return context;
    }

    public String getDefaultHost() {
        return defaultHost;
    }

    public int getDefaultPort() {
        return defaultPort;
    }

    public int getImjCheckTimeout() {
        return 10 * 1000;
    }

    public int getMaxAbnormalCount() {
        return 2;
    }

    public int getMaxFailCount() {
        return 6;
    }

    public void register(BaseRefereeProcessor processor) {
        processors.add(processor);
    }

    public int getFailCount(String host, int port) {
        Integer count = failures.get(host + ":" + port);
        return count == null ? 0 : count;
    }

    public void recordCheck(String host, int port, boolean success) {
        // Example: a stored count of 2 plus one failed check gives 3; any success stores 0.
        failures.put(host + ":" + port, success ? 0 : getFailCount(host, port) + 1);
    }

    public void clearFailures() {
        failures.clear();
    }

    /**
     * Fetches the config in the background; false when an update is already running.
     */
    public boolean updateReferee(boolean force, final OnRefereeUpdateListener listener) {
        // compareAndSet lets exactly one caller start an update; a second call while the thread
        // runs returns false at once, and its listener is never called.
        if (!updating.compareAndSet(false, true)) {
            return false;
        }
        new Thread(() -> {
            boolean ok = false;
            try {
                apply(fetch());
                ok = true;
            } catch (Exception e) {
                RefereeLog.info("referee update failed: " + e);
            } finally {
                // The flag is cleared before the listener runs, so a listener can start another
                // update.
                updating.set(false);
            }
            if (listener != null) {
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            }
        }, "RefereeUpdate").start();
        return true;
    }

    private JSONObject fetch() throws Exception {
        // A set local-server property replaces HOST as the base. The path is appended directly, so
        // the base needs its trailing slash.
        String local = System.getProperty(HttpsConfig.LOCAL_SERVER_PROPERTY);
        Request request = new Request.Builder()
                .url((TextUtils.isEmpty(local) ? HOST : local) + "referee/imj/config")
                .post(new FormBody.Builder().add("host", String.valueOf(defaultHost)).build())
                .build();
        try (Response response = client.newCall(request).execute()) {
            // The body is parsed before the status is checked, so a non-JSON error page throws a
            // JSONException instead of the referee error below; either way the update fails.
            JSONObject reply = new JSONObject(response.body().string());
            // Success needs both a 2xx status and "ec" equal to 0; a missing "ec" counts as -1.
            if (!response.isSuccessful() || reply.optInt("ec", -1) != 0) {
                throw new Exception("referee reply " + response.code() + " " + reply.optString("em"));
            }
            // getJSONObject throws when "data" is missing, which also fails the update.
            return reply.getJSONObject("data");
        }
    }

    private void apply(JSONObject config) throws Exception {
        JSONArray bannedHosts = config.optJSONArray("banned_hosts");
        JSONArray bannedPorts = config.optJSONArray("banned_ports");
        // Both sets are cleared even when the config lists no bans, so a config without those keys
        // lifts every ban.
        IPBanner.hosts.clear();
        IPBanner.ports.clear();
        for (int i = 0; bannedHosts != null && i < bannedHosts.length(); i++) {
            IPBanner.hosts.add(bannedHosts.getString(i));
        }
        for (int i = 0; bannedPorts != null && i < bannedPorts.length(); i++) {
            IPBanner.ports.add(bannedPorts.getInt(i));
        }
        JSONObject hosts = config.optJSONObject("hosts");
        // Without "hosts" the bans still take effect, but no processor is touched.
        if (hosts == null) {
            return;
        }
        for (BaseRefereeProcessor processor : processors) {
            JSONObject item = hosts.optJSONObject(processor.mainHost);
            if (item == null) {
                continue;
            }
            JSONArray backups = item.optJSONArray("backups");
            List<String> list = new ArrayList<>();
            for (int i = 0; backups != null && i < backups.length(); i++) {
                list.add(backups.getString(i));
            }
            // A processor whose entry lacks "backups" gets an empty list, which clears its old
            // backups.
            processor.setBackupHosts(list);
            String[] ap = item.optString("ap").split(":");
            if (ap.length == 2) {
                ContentValues values = new ContentValues(2);
                values.put("cached_address_host", ap[0]);
                values.put("cached_address_port", Integer.parseInt(ap[1]));
                // Every processor writes the same "cached_address" keys, so with several
                // processors the last one that has an "ap" wins.
                new RefereePreference(context, "cached_address").putValues(values);
            }
        }
    }
}
