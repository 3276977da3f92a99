/*
 * Supplies the inland IM connection endpoints: a shuffled built-in AP list, a shuffled port list,
 * and an AP list refreshed from a referee server. The lazily created singleton checks on
 * construction, and whenever checkDownloadReferee is called, whether the stored interval has
 * passed since the stored last-update time. If it has, a background task fetches the referee JSON.
 * The task then saves the time, version, interval and an HTTP-DNS IP list for the referee host,
 * and rebuilds and persists the shared imApList.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.utils.LogUtil;
import com.galravan.photon.im.utils.ThreadUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InlandReferee extends Referee {
    /**
     * Fallback AP addresses, filled and shuffled once at class initialization; public and mutable,
     * and emptied for every caller by clearPreBuildApList.
     */
    public final static LinkedList<Address> preBuildApList = new LinkedList<>();

    public static final String REFEREE_HOST_AP = "203.0.113.10";
    /**
     * Default refresh period in seconds, one day; it is turned into milliseconds (86,400,000) only
     * where it seeds refereeUpdateInterval.
     */
    private static final long REFEREE_UPDATE_INTERVAL = 24 * 60 * 60;

    static {
        // A non-null list from DomainHolder replaces all twelve built-in entries, which are two
        // hosts each with ports 8001 to 8006.
        LinkedList<Address> newAps = DomainHolder.getInstance().getPreBuildApList();
        if (newAps != null)
            preBuildApList.addAll(newAps);
        else {
            preBuildApList.add(new Address("203.0.113.11", 8001));
            preBuildApList.add(new Address("203.0.113.11", 8002));
            preBuildApList.add(new Address("203.0.113.11", 8003));
            preBuildApList.add(new Address("203.0.113.11", 8004));
            preBuildApList.add(new Address("203.0.113.11", 8005));
            preBuildApList.add(new Address("203.0.113.11", 8006));
            preBuildApList.add(new Address("203.0.113.12", 8001));
            preBuildApList.add(new Address("203.0.113.12", 8002));
            preBuildApList.add(new Address("203.0.113.12", 8003));
            preBuildApList.add(new Address("203.0.113.12", 8004));
            preBuildApList.add(new Address("203.0.113.12", 8005));
            preBuildApList.add(new Address("203.0.113.12", 8006));
        }
        Collections.shuffle(preBuildApList);
        // imPortList is a static list inherited from Referee, so every referee subclass whose
        // initializer runs appends its six ports to that same list.
        LinkedList<Integer> ports = Referee.imPortList;
        ports.add(8001);
        ports.add(8002);
        ports.add(8003);
        ports.add(8004);
        ports.add(8005);
        ports.add(8006);
        Collections.shuffle(ports);
    }

    private InlandReferee() {
        // Field initializers have already run, so this check sees the persisted time and interval
        // and may start a download when the singleton is first requested.
        checkDownloadReferee();
    }

    private static volatile InlandReferee instance;

    /**
     * Prevents overlapping downloads; it is set before the task is queued and cleared in the
     * task's finally block.
     */
    private volatile boolean isDownloading = false;

    /**
     * Epoch milliseconds of the last successful response, 0 when none was saved, so the first
     * check downloads.
     */
    private volatile long lastUpdateTime = ImPreferenceUtils.getRefereeLastUpdateTime(0L);

    private volatile long refereeUpdateInterval = ImPreferenceUtils.getRefereeUpdateInterval(REFEREE_UPDATE_INTERVAL * 1000L);

    @Override
    public synchronized void checkDownloadReferee() {
        // Math.abs treats a clock set backwards like one moved forward, so a jump larger than the
        // interval in either direction triggers a download.
        long timeSinceLastUpdate = Math.abs(System.currentTimeMillis() - lastUpdateTime);
        if (timeSinceLastUpdate > refereeUpdateInterval) {
            LogUtil.d("PIM_REFEREE", "[download referee] timeSinceLastUpdate(%d) > refereeUpdateInterval(%d)", timeSinceLastUpdate, refereeUpdateInterval);
            asyncDownloadRefereeInfo();
        }
    }

    private void asyncDownloadRefereeInfo() {
        if (isDownloading)
            return;
        isDownloading = true;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the executor thread; an empty answer from the configured host is
                    // retried once against REFEREE_HOST_AP.
                    String refereeInfoStr = PhotonIMApi.getRefereeInfo(DomainHolder.getInstance().getInlandRefereeHost());
                    if (TextUtils.isEmpty(refereeInfoStr)) {
                        // fall back to the fixed referee address
                        refereeInfoStr = PhotonIMApi.getRefereeInfo(REFEREE_HOST_AP);
                    }
                    if (!TextUtils.isEmpty(refereeInfoStr)) {
                        // The instance lock keeps checkDownloadReferee from reading the time and
                        // interval while they are replaced.
                        synchronized (InlandReferee.this) {
                            if (!TextUtils.isEmpty(refereeInfoStr)) {
                                // Time, version and interval are saved before "idc" is read, so a
                                // response lacking "idc" throws into the catch yet still delays
                                // the next download.
                                lastUpdateTime = System.currentTimeMillis();
                                ImPreferenceUtils.saveRefereeLastUpdateTime(lastUpdateTime);
                                JSONObject refereeInfo = new JSONObject(refereeInfoStr);
                                int version = refereeInfo.optInt("version", 0);
                                ImPreferenceUtils.saveRefereeVersion(version);
                                // Server value is in seconds: 3600 becomes 3,600,000 ms. A missing
                                // key gives -1000, which any elapsed time exceeds, so every later
                                // check downloads again.
                                refereeUpdateInterval = refereeInfo.optLong("referee_update_interval", -1L) * 1000L;
                                ImPreferenceUtils.saveRefereeUpdateInterval(refereeUpdateInterval);
                                JSONObject idcInfo = refereeInfo.getJSONObject("idc");
                                // The saved IP list puts the host name first, then each non-empty
                                // IP from the array keyed by that host, e.g. [host, ip1, ip2].
                                JSONArray referees = refereeInfo.optJSONArray(DomainHolder.getInstance().getInlandRefereeHost());
                                if (referees != null) {
                                    LinkedList<String> ips = new LinkedList<>();
                                    ips.addFirst(DomainHolder.getInstance().getInlandRefereeHost());
                                    for (int i = 0; i < referees.length(); i++) {
                                        String ip = referees.getString(i);
                                        if (!TextUtils.isEmpty(ip)) {
                                            LogUtil.i("PIM_REFEREE", "download ip : %s -> %s", DomainHolder.getInstance().getInlandRefereeHost(), ip);
                                            ips.add(ip);
                                        }
                                    }
                                    ImPreferenceUtils.saveHttpDnsIp(DomainHolder.getInstance().getInlandRefereeHost(), ips);
                                }

                                // Only the idc entry named by the inland IM host is used; if no
                                // key matches, imApList keeps its old contents.
                                Iterator<String> iterator = idcInfo.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    if (DomainHolder.getInstance().getInlandIMIHost().equals(key)) {
                                        JSONArray jsonArray = idcInfo.getJSONArray(key);
                                        if (jsonArray != null) {
                                            LogUtil.i("PIM_REFEREE", "拉取到了ap列表 ");
                                            JSONObject refereeObj = refereeInfo.getJSONObject("cosmos-im-ap");
                                            // List and counters are reset only after a matching
                                            // entry is found, so the counter ends equal to the
                                            // number of addresses added.
                                            imApList.clear();
                                            AP_MAX_FAILED_COUNT = 0;
                                            apCurrFailedCount = 0;
                                            // Ports come from "cosmos-im-ap"."port" and are shared
                                            // by every host; with no ports the loop adds no
                                            // addresses.
                                            int[] ports = null;
                                            if (refereeObj != null && refereeObj.has("port")) {
                                                JSONArray portArray = refereeObj.optJSONArray("port");
                                                ports = new int[portArray.length()];
                                                for (int i = 0; i < portArray.length(); i++) {
                                                    ports[i] = portArray.optInt(i);
                                                }
                                            }
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject obj = jsonArray.getJSONObject(i);
                                                if (obj != null) {
                                                    String host = obj.optString("host");
                                                    if (ports != null && ports.length > 0) {
                                                        // Each host is paired with each port: 2 hosts and 3
                                                        // ports give 6 addresses and AP_MAX_FAILED_COUNT 6.
                                                        for (int port : ports) {
                                                            LogUtil.i("PIM_REFEREE", "download im address : %s:%d", host, port);
                                                            imApList.add(new Address(host, port));
                                                            AP_MAX_FAILED_COUNT += 1;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            // Runs for any non-empty response, so even an unchanged list is
                            // reshuffled and persisted.
                            Collections.shuffle(imApList);
                            saveLocalApList(imApList);
                        }
                    } else {
                        LogUtil.d("PIM_REFEREE", "referee request failed");
                    }
                } catch (Exception e) {
                    LogUtil.printErrStackTrace("PIM_REFEREE", e);
                } finally {
                    // Cleared after success, empty response or exception alike, so a later check
                    // can retry.
                    isDownloading = false;
                }
            }
        });
    }

    /**
     * Double-checked lazy creation; the volatile field makes a thread that skips the lock see a
     * fully built object.
     */
    public static InlandReferee getInnerInstance() {
        if (instance == null) {
            synchronized (InlandReferee.class) {
                if (instance == null) {
                    instance = new InlandReferee();
                }
            }
        }
        return instance;
    }

    @Override
    public void clearPreBuildApList() {
        preBuildApList.clear();
    }

    @Override
    public LinkedList<Address> getPreBuildApList() {
        return preBuildApList;
    }

    @Override
    public String getDefaultIMHost() {
        return DomainHolder.getInstance().getInlandIMIHost();
    }

    @Override
    public void saveLocalApList(List<Address> aps) {
        // OverSeasReferee stores its list through the separate hw-named preference methods
        // instead.
        ImPreferenceUtils.saveApList(aps);
    }

    @Override
    public List<Address> getLocalApList() {
        return ImPreferenceUtils.getApList();
    }

    @Override
    public void removeLocalApList() {
        ImPreferenceUtils.removeApList();
    }
}
