/*
 * Base for checking one address of a main host: subclasses do the work in startCheck, which
 * execute calls, and they report through listener. setListener wraps the given listener so that
 * each outcome first updates RefereeService's failure count for host:port, then reaches the
 * caller's listener if there is one.
 */
package com.talvetra.referee.base;

import com.talvetra.referee.RefereeService;

/**
 * Checks that one address of a main host can be reached; the result goes to the listener, and
 * RefereeService counts the address's consecutive failures.
 */
public abstract class BaseIPCheckTask {

    public interface OnIpCheckListener {
        void onSuccess(BaseIPCheckTask task);

        void onFailed(BaseIPCheckTask task, String reason);
    }

    public final String mainHost;
    public final String host;
    /**
     * The constructor does not set the port. The wrapper reads its value when the result arrives,
     * so set it before the check reports.
     */
    public int port;
    public OnIpCheckListener listener;
    private String taskId;

    public BaseIPCheckTask(String mainHost, String host) {
        this.mainHost = mainHost;
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setListener(final OnIpCheckListener listener) {
        // A null listener still gets a wrapper, so failure counts are kept even when no one
        // listens.
        this.listener = new OnIpCheckListener() {
            @Override
            public void onSuccess(BaseIPCheckTask task) {
                RefereeService.getInstance().recordCheck(host, port, true);
                if (listener != null) {
                    listener.onSuccess(task);
                }
            }

            @Override
            public void onFailed(BaseIPCheckTask task, String reason) {
                RefereeService.getInstance().recordCheck(host, port, false);
                if (listener != null) {
                    listener.onFailed(task, reason);
                }
            }
        };
    }

    public void execute() {
        startCheck();
    }

    public abstract void startCheck();
}
