/*
 * Runs a staged fallback probe when the current server address fails. startAbnormalCheck marks a
 * round as in progress, then tries issued addresses first (reloaded from a cached preference when
 * the deque is empty), then the main host on each configured port, then every backup host on every
 * port. Each probe is an ImjCheckTask that reports to a per-stage listener; the first success that
 * still matches the current task id and flips checking from true to false is passed to
 * ipUpdateListener. When a stage's counted failures reach its launched count, the next stage
 * starts. After the backup stage, handleAbnormalFlowEnd either restarts the round or, once
 * abnormalCount reaches the service maximum, asks RefereeService for a fresh referee config.
 */
package com.talvetra.referee.imj;

import android.content.ContentValues;
import android.text.TextUtils;

import com.talvetra.referee.InternetAddress;
import com.talvetra.referee.OnRefereeUpdateListener;
import com.talvetra.referee.RefereeService;
import com.talvetra.referee.base.BaseIPCheckTask;
import com.talvetra.referee.base.BaseRefereeProcessor;
import com.talvetra.referee.configs.CachedAddress;
import com.talvetra.referee.storage.RefereePreference;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImjRefereeProcessor extends BaseRefereeProcessor {

    // 最近一次可用的Host
    public String lastAvailableHost;

    /**
     * Ports tried for the main host and for each backup host; setImjPorts never stores null or
     * empty, but the field is null until it is called, which the check methods test for.
     */
    public int[] imjPorts;

    /**
     * Receives the chosen host and port; when null, results are only logged.
     */
    public ImjIpUpdateListener ipUpdateListener;

    // 用于存放下发的域名的ip集合
    public final LinkedBlockingDeque<InternetAddress> issuedAddresses = new LinkedBlockingDeque<InternetAddress>();

    // 最近一次可用的Port
    public int lastAvailablePort = -1;

    // 记录当前正在检测的个数
    public ReentrantLock lock = new ReentrantLock();
    /**
     * Incremented after each task.execute() and decremented once per callback; when it returns to
     * zero, checking is cleared.
     */
    public int pendingCheckCount = 0;

    /**
     * Keyed by host, so a host probed on several ports keeps only its latest result; values are
     * the literal strings "SUCCESS" or "FAILED".
     */
    public ConcurrentHashMap<String, String> successResults = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, String> failureResults = new ConcurrentHashMap<>();
    /**
     * Set to true by ImjRemainingCheckListener when its remaining count reaches zero; starts true.
     */
    public AtomicBoolean allChecksDone = new AtomicBoolean(true);

    public ImjRefereeProcessor(String host, int port) {
        super(host, port);
    }

    public final void recordSuccess(String ip, String result) {
        successResults.put(ip, result);
    }

    public final void recordFailure(String ip, String reason) {
        failureResults.put(ip, reason);
    }

    // 更新Referee配置
    public final void doRefereeUpdate() {
        boolean started = RefereeService.getInstance().updateReferee(true, new OnRefereeUpdateListener() {
            @Override
            public void onFailed() {
                notifyRefereeUpdated(false);
            }

            @Override
            public void onSuccess() {
                notifyRefereeUpdated(true);
            }
        });
        // A false return from updateReferee is treated as a failed update, so the listener still
        // receives the default host and port.
        if (!started) {
            notifyRefereeUpdated(false);
        }
    }

    /**
     * 检测所有下发的域名
     */
    public final void checkIssuedDomains() {
        log("robin referee--------进入Ap检测流程");

        // One-element arrays let the anonymous listener change the counters; failedCount is also
        // the monitor that guards both of them.
        final int[] failedCount = { 0 };
        final int[] resultCount = { 0 };

        BaseIPCheckTask.OnIpCheckListener listener = new BaseIPCheckTask.OnIpCheckListener() {
            @Override
            public void onSuccess(BaseIPCheckTask task) {
                if (task != null) {
                    recordSuccess(task.getHost(), "SUCCESS");
                }
                onCheckSuccess(task);
                releasePendingCheck();
            }

            @Override
            public void onFailed(BaseIPCheckTask task, String reason) {
                if (task != null) {
                    recordFailure(task.getHost(), "FAILED");
                }
                // A null task only releases the pending count and is not counted as a failure, so
                // it cannot advance the flow to the main host.
                if (task == null) {
                    releasePendingCheck();
                    return;
                }

                log("robin referee--------AP 地址检测结束 "
                        + mainHost + "[" + task.getHost() + "]");
                // Failures arriving after checking is cleared, or carrying a task id other than
                // the current one, are only released, so probes from an earlier round cannot
                // trigger a host switch.
                if (!checking.get() || !TextUtils.equals(task.getTaskId(), getTaskId())) {
                    debugLog("robin referee--------检测失败，但是异常处理流程已经结束，放弃 " + task.getHost() + ":" + task.getPort());
                    releasePendingCheck();
                    return;
                }

                synchronized (failedCount) {
                    failedCount[0]++;
                    log("robin referee--------检测失败，来自AP地址，检测次数是 "
                            + failedCount[0] + "/" + issuedAddresses.size());

                    // 所有都检测失败了，清空并且切换主域名
                    if (failedCount[0] >= resultCount[0]) {
                        clearCachedAddress();
                        checkMainHost();
                    }
                }
                releasePendingCheck();
            }
        };

        // 只有一个下发域名且已不能检测时，直接切换主域名
        if (issuedAddresses.size() == 1) {
            InternetAddress address = issuedAddresses.peek();
            if (address == null || !canCheck(address.host, address.port)) {
                log("robin referee-------下发域名只有一个时，跳过此域名的检测，因为已经连续失败6次 "
                        + address.host + ":" + address.port);
                clearCachedAddress();
                checkMainHost();

                return;
            }
        }
        // Holding failedCount while launching makes a fast-failing callback wait until resultCount
        // holds its final value, so a partial total cannot end the stage early.
        synchronized (failedCount) {
            for (InternetAddress address : issuedAddresses) {
                if (!canCheck(address.host, address.port)) {
                    log("robin referee-------下发域名：跳过此域名的检测，因为已经连续失败6次 "
                            + address.host + ":" + address.port);
                    continue;
                }
                resultCount[0]++;
                ImjCheckTask task = new ImjCheckTask(mainHost, address.host, address.port);
                task.setListener(listener);
                task.setTaskId(getTaskId());
                log("robin referee--------开始检测下发域名 " + address.host + ":" + address.port);
                task.execute();
                incrementPendingCheck();
            }
        }
        // If canCheck rejected every address, no task runs and no callback will arrive, so the
        // fallback has to happen here.
        if (resultCount[0] == 0) {
            clearCachedAddress();
            checkMainHost();
        }
    }


    /**
     * 检测备用地址
     */
    public final void checkBackupAddresses() {
        boolean needToCancelCheck = false;
        // Config is read under configLock; with no ports or no backup hosts there is nothing to
        // probe, so the round ends immediately.
        synchronized (configLock) {
            if (imjPorts == null || imjPorts.length == 0 || backupHosts.size() == 0) {
                needToCancelCheck = true;
            }
        }
        if (needToCancelCheck) {
            log("robin referee-------备用域名为空，直接退出异常检测流程 " +
                    (imjPorts == null ? "imjPorts=null" : Arrays.toString(imjPorts) + "     BACKUPLIST=" + (backupHosts == null ? "null" : backupHosts.size())));
            handleAbnormalFlowEnd();
            return;
        }

        // successCount is incremented on each counted failure and compared with totalCount, the
        // number of probes launched.
        final int[] successCount = { 0 };
        final int[] totalCount = { 0 };
        // Ensures handleAbnormalFlowEnd runs at most once for this stage, even if the count
        // comparison is met more than once.
        final AtomicBoolean alreadyNotified = new AtomicBoolean(false);

        BaseIPCheckTask.OnIpCheckListener listener = new BaseIPCheckTask.OnIpCheckListener() {
            @Override
            public void onSuccess(BaseIPCheckTask task) {
                if (task != null) {
                    recordSuccess(task.getHost(), "SUCCESS");
                }
                onCheckSuccess(task);
                releasePendingCheck();
            }

            @Override
            public void onFailed(BaseIPCheckTask task, String reason) {
                if (task != null) {
                    recordFailure(task.getHost(), "FAILED");
                }
                if (task == null) {
                    releasePendingCheck();
                    return;
                }

                log("robin referee--------一次Ip检测结束 " + task.getHost() + ":" + task.getPort());
                // Stale failures are only logged here, but still fall through to
                // releasePendingCheck below.
                if (!checking.get() || !TextUtils.equals(task.getTaskId(), getTaskId())) {
                    debugLog("robin referee--------检测失败，但是异常处理流程已经结束，放弃 " + task.getHost() + ":" + task.getPort());
                } else {
                    synchronized (alreadyNotified) {
                        successCount[0]++;
                        log("robin referee--------检测失败，来自BackupList地址，检测次数是 " + successCount[0]);
                        if (successCount[0] >= totalCount[0] && !alreadyNotified.get()) {
                            alreadyNotified.set(true);
                            log("robin referee-----备用地址检测完毕");

                            handleAbnormalFlowEnd();
                        }
                    }
                }
                releasePendingCheck();
            }
        };

        boolean needToHandleSingleBackupItem = false;
        synchronized (configLock) {
            // A product of 1 means exactly one host and one port; if canCheck rejects that single
            // pair, the round ends without probing.
            needToHandleSingleBackupItem = imjPorts.length * backupHosts.size() == 1
                    && !canCheck(backupHosts.get(0), imjPorts[0]);
        }

        // 只有一个备用地址且已不能检测时，直接结束
        if (needToHandleSingleBackupItem) {
            log("robin referee-------备用域名，只有一个：跳过此域名的检测，因为已经连续失败6次 "
                    + backupHosts.get(0) + ":" + imjPorts[0]);

            handleAbnormalFlowEnd();
            return;
        }

        synchronized (configLock) {
            // Ports form the outer loop. With ports {a, b} and hosts {h1, h2}, probes start in the
            // order h1:a, h2:a, h1:b, h2:b.
            for (int i = 0; i < imjPorts.length; i++) {
                for (String backupHost : backupHosts) {
                    int backupPort = imjPorts[i];
                    if (!canCheck(backupHost, backupPort)) {
                        log("robin referee-------备用域名：跳过此域名的检测，因为已经连续失败6次 "
                                + backupHost + ":" + backupPort);
                        continue;
                    }
                    totalCount[0]++;
                    ImjCheckTask task = new ImjCheckTask(mainHost, backupHost, backupPort);
                    task.setListener(listener);
                    task.setTaskId(getTaskId());
                    debugLog("robin referee-------开始检测备用域名 " + backupHost + ":" + backupPort);
                    task.execute();
                    incrementPendingCheck();
                }
            }
        }
    }

    // 检测主域名
    public final void checkMainHost() {
        // The gate tests currentHost and currentPort, while the probes below target mainHost; a
        // rejected pair sends the flow straight to the backup stage.
        if (!canCheck(currentHost, currentPort)) {
            log("robin referee-------主域名：跳过此域名的检测，因为已经连续失败6次 "
                    + currentHost + ":" + currentPort);
            checkBackupAddresses();
            return;
        }

        debugLog("robin referee---------开始进入主域名检测流程");
        final int[] realCount = { 0 };
        final int[] totalCount = { 0 };

        final AtomicBoolean alreadyNotified = new AtomicBoolean(false);

        BaseIPCheckTask.OnIpCheckListener listener = new BaseIPCheckTask.OnIpCheckListener() {

            @Override
            public void onSuccess(BaseIPCheckTask task) {
                if (task != null) {
                    recordSuccess(task.getHost(), "SUCCESS");
                }
                onCheckSuccess(task);
                releasePendingCheck();
            }

            @Override
            public void onFailed(BaseIPCheckTask task, String reason) {
                if (task != null) {
                    recordFailure(task.getHost(), "FAILED");
                }
                if (task == null) {
                    releasePendingCheck();
                    return;
                }

                log("robin referee--------mainHost 检测结束 " + mainHost + "[" + task.getHost() + "]");
                if (!checking.get() || !TextUtils.equals(task.getTaskId(), getTaskId())) {
                    debugLog("robin referee--------检测失败，但是异常处理流程已经结束，放弃 " + task.getHost() + ":" + task.getPort());
                    releasePendingCheck();
                    return;
                }

                synchronized (alreadyNotified) {
                    realCount[0]++;
                    log("robin referee--------检测失败，来自主域名，检测次数是 " + realCount[0] + "/" + totalCount[0]);

                    // Once failures reach the number launched, the backup stage starts, and
                    // alreadyNotified keeps it from starting twice.
                    if (realCount[0] >= totalCount[0]) {
                        debugLog("robin referee-----主域名检测结束 " + alreadyNotified.get());
                        if (!alreadyNotified.get()) {
                            alreadyNotified.set(true);
                            checkBackupAddresses();
                        }
                    }
                }
                releasePendingCheck();
            }
        };

        // With no port array, exactly one probe runs against mainHost on the service default port,
        // and totalCount is fixed at 1.
        if (imjPorts == null || imjPorts.length == 0) {
            // 没有配置端口。检测默认配置
            int defPort = RefereeService.getInstance().getDefaultPort();
            totalCount[0] = 1;

            log("robin referee------端口为空，检测默认的主域名及端口 " + mainHost + ":" + defPort);

            ImjCheckTask task = new ImjCheckTask(mainHost, mainHost, defPort);
            task.setListener(listener);
            log("robin referee--------开始检测主域名 " + mainHost + ":" + defPort);
            task.setTaskId(getTaskId());
            task.execute();

            incrementPendingCheck();
        } else {
            // Every port is probed without a canCheck filter, so totalCount ends equal to
            // imjPorts.length.
            for (int i = 0; i < imjPorts.length; i++) {
                totalCount[0]++;

                ImjCheckTask task = new ImjCheckTask(mainHost, mainHost, imjPorts[i]);
                task.setListener(listener);

                log("robin referee--------开始检测主域名 " + mainHost + ":" + imjPorts[i]);
                task.setTaskId(getTaskId());
                task.execute();

                incrementPendingCheck();
            }
        }

        log("robin referee--------主域名检测数量有 " + totalCount[0]);
    }

    /**
     * Counterpart of incrementPendingCheck; each listener path calls it once per callback.
     * Clearing checking inside its own monitor matches the synchronized read in onCheckSuccess.
     */
    public final void releasePendingCheck() {
        lock.lock();
        pendingCheckCount--;
        if (pendingCheckCount == 0) {
            synchronized (checking) {
                checking.set(false);
            }
        }
        lock.unlock();
    }

    /**
     * Accepts a success only if checking is still true, the task is non-null, its id matches
     * getTaskId(), and the compareAndSet below wins. It then resets abnormalCount, stores the host
     * through setAvailableIp and notifies the listener.
     */
    public void onCheckSuccess(BaseIPCheckTask task) {
        synchronized (checking) {
            if (!checking.get() || task == null) {
                debugLog("robin referee--------检测成功，但是异常处理流程已经结束，放弃 "
                        + (task == null ? "null" : task.getHost() + ":" + task.getPort()));
                return;
            }
        }

        // Task ID不正确
        if (!TextUtils.equals(task.getTaskId(), getTaskId())) {
            debugLog("robin referee--------检测成功，但是Task ID错误" + task.getHost() + ":" + task.getPort());
            return;
        }

        // The compareAndSet both ends the round and picks a single winner when several probes
        // succeed at the same time.
        if (!checking.compareAndSet(true, false)) {
            debugLog("robin referee--------检测成功，但是异常处理流程已经结束，放弃 " + task.getHost() + ":" + task.getPort());
            return;
        }

        abnormalCount = 0;
        setAvailableIp(task.getHost());

        // Measured from the timestamp set in the latest startAbnormalCheck, so it covers every
        // stage run in this round.
        long cost = System.currentTimeMillis() - checkStartTime;
        log("robin referee----测试完毕，onGetAvailableIP 当前可用ip是 " + task.getHost() + ":" + task.getPort()
                + "   [异常处理]流程耗时 " + cost);

        if (ipUpdateListener != null) {
            ipUpdateListener.onIpUpdate(task.getHost(), task.getPort());
        }
    }

    /**
     * 处理异常流程的尾部
     */
    public final void handleAbnormalFlowEnd() {
        log("robin referee------异常检测流程结束");
        // abnormalCount rises once per startAbnormalCheck. With a maximum of 2, the first failed
        // round restarts (count becomes 2), and the second failed round meets 2 >= 2, resets the
        // count and requests a referee update.
        if (abnormalCount >= RefereeService.getInstance().getMaxAbnormalCount()) {
            log("robin referee------[异常处理] 流程失败2次，开始更新Referee流程");
            abnormalCount = 0;
            prepareRefereeUpdate();
            doRefereeUpdate();
        } else {
            log("robin referee------[异常处理] 流程失败1次，重新进入[异常处理]");
            startAbnormalCheck();
        }
    }

    /**
     * 进入异常检测流程
     */
    public final void startAbnormalCheck() {
        prepareAbnormalCheck();

        // Set before any task starts, so early callbacks are not discarded as belonging to a
        // finished round.
        checking.set(true);

        checkStartTime = System.currentTimeMillis();
        abnormalCount += 1;
        log("robin referee-------进入异常检测流程 " + abnormalCount);

        // The cache is consulted only when no issued addresses are held; it contributes at most
        // one entry.
        if (issuedAddresses.isEmpty()) {
            log("robin referee------[异常处理] ap地址为空，加载缓存的地址");
            reloadCachedAddresses();
        }
        log("robin referee------[异常处理] 开始，下发域名是否为空 "
                + issuedAddresses.size());
        // Stage order: issued addresses if any, otherwise the main host unless it is already in
        // use, otherwise the backup list.
        if (issuedAddresses.size() > 0) {
            log("robin referee------先检测下发域名");
            checkIssuedDomains();
        } else if (!isUsingMainHost()) {
            log("robin referee------没有使用主域名，先从主域名开始检测");
            checkMainHost();
        } else {
            log("robin referee------已经使用主域名，直接从备用列表开始检测");
            checkBackupAddresses();
        }
    }

    /**
     * Ends the round and resets abnormalCount whatever the outcome. On success, an empty
     * lastAvailableHost and a port of -1 report currentHost:currentPort.
     */
    public final void notifyRefereeUpdated(boolean result) {
        checking.set(false);
        abnormalCount = 0;
        if (ipUpdateListener != null) {
            if (result) {
                String refereeHost = TextUtils.isEmpty(lastAvailableHost) ? currentHost : lastAvailableHost;
                int refereePort = lastAvailablePort > 0 ? lastAvailablePort : currentPort;
                log("robin referee--------referee更新完毕后，告诉Connecotr发起重新登录 "
                        + refereeHost + ":" + refereePort + "    上次可用地址是" + " "
                        + lastAvailableHost + ":" + lastAvailablePort
                        + "    当前使用的地址是 " + currentHost + ":" + currentPort);
                ipUpdateListener.onIpUpdate(refereeHost, refereePort);
            } else {
                // 更新失败时回调默认的域名和端口
                ipUpdateListener.onIpUpdate(RefereeService.getInstance().getDefaultHost(), RefereeService.getInstance().getDefaultPort());
            }
        }
    }

    /**
     * A non-empty array is stored by reference, so later changes made by the caller to that array
     * are seen here.
     */
    public void setImjPorts(int[] imjPorts) {
        log("acme referee-------setImjPorts  " + (imjPorts == null ? "null" : imjPorts.length));
        if (imjPorts == null || imjPorts.length == 0) {
            log("acme referee------setImjPorts设置为默认的端口");
            int defaultPort = RefereeService.getInstance().getDefaultPort();
            this.imjPorts = new int[] {defaultPort};
        } else if (imjPorts.length > 0) {
            log("acme referee-------setImjPorts设置IMJ的端口 " + imjPorts.length);
            this.imjPorts = imjPorts;
        }
    }

    public int[] getImjPorts() {
        return imjPorts;
    }

    /**
     * Writes an empty host and port 0 instead of removing the keys; reloadCachedAddresses skips an
     * entry whose host is empty or whose port is 0.
     */
    public void clearCachedAddress() {
        RefereePreference p = new RefereePreference(RefereeService.getInstance().getContext(), "cached_address");
        ContentValues cv = new ContentValues(2);
        cv.put("cached_address_host", "");
        cv.put("cached_address_port", 0);
        p.putValues(cv);
    }

    public final void reloadCachedAddresses() {
        issuedAddresses.clear();
        CachedAddress cachedAddress = loadCachedAddress();
        if (cachedAddress == null) {
            return;
        }
        String host = cachedAddress.host;
        int port = cachedAddress.port;
        // Both an empty host and a zero port mean no cached address; a constructor exception is
        // printed and leaves the deque empty.
        if (!TextUtils.isEmpty(host) && port != 0) {
            try {
                InternetAddress i = new InternetAddress(host, port);
                issuedAddresses.add(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Missing keys default to an empty host and port 0, which callers treat as having no cached
     * address.
     */
    public CachedAddress loadCachedAddress() {
        RefereePreference p = new RefereePreference(RefereeService.getInstance().getContext(), "cached_address");
        CachedAddress address = new CachedAddress();
        address.host = p.getString("cached_address_host", "");
        address.port = p.getInt("cached_address_port", 0);
        return address;
    }

    /**
     * Called after each task.execute(); must be balanced by exactly one releasePendingCheck per
     * callback.
     */
    public final void incrementPendingCheck() {
        lock.lock();
        pendingCheckCount++;
        lock.unlock();
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("主域名 ").append(mainHost).append("")
                .append("\n当前使用的地址是 ").append(currentHost)
                .append("\n最大失败次数=").append(getMaxFailCount())
                .append("\n备用域名列表是 ").append(backupHosts)
                .append("\n备用端口有 ").append(Arrays.toString(imjPorts));

        return sb.toString();
    }
}
