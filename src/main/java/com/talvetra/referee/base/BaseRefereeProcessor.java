package com.talvetra.referee.base;

import android.text.TextUtils;

import com.talvetra.referee.RefereeLog;
import com.talvetra.referee.RefereeService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The addresses of one main host: the one in use, the backup hosts from the referee config, and the
 * state of a round of reachability checks (its task id, start time and count of failed rounds).
 */
public abstract class BaseRefereeProcessor {
    public final String mainHost;
    public volatile String currentHost;
    public volatile int currentPort;
    public final Object configLock = new Object();
    public final List<String> backupHosts = new ArrayList<>();
    public final AtomicBoolean checking = new AtomicBoolean(false);
    public volatile int abnormalCount;
    public volatile long checkStartTime;
    private volatile String taskId = "";

    public BaseRefereeProcessor(String host, int port) {
        this.mainHost = host;
        this.currentHost = host;
        this.currentPort = port;
        RefereeService.getInstance().register(this);
    }

    /** Replaces the backup hosts, from the referee config. */
    public void setBackupHosts(List<String> hosts) {
        synchronized (configLock) {
            backupHosts.clear();
            backupHosts.addAll(hosts);
        }
    }

    public String getTaskId() {
        return taskId;
    }

    /** A new round of checks gets a new task id, so late results of the old one are ignored. */
    public void prepareAbnormalCheck() {
        taskId = UUID.randomUUID().toString();
    }

    /** Before a referee update the failure counts start over. */
    public void prepareRefereeUpdate() {
        RefereeService.getInstance().clearFailures();
    }

    /** False once the address failed getMaxFailCount() times in a row. */
    public boolean canCheck(String host, int port) {
        return RefereeService.getInstance().getFailCount(host, port) < getMaxFailCount();
    }

    public int getMaxFailCount() {
        return RefereeService.getInstance().getMaxFailCount();
    }

    public void setAvailableIp(String host) {
        currentHost = host;
    }

    public boolean isUsingMainHost() {
        return TextUtils.equals(currentHost, mainHost);
    }

    public void log(String msg) {
        RefereeLog.info(msg);
    }

    public void debugLog(String msg) {
        RefereeLog.debug(msg);
    }
}
