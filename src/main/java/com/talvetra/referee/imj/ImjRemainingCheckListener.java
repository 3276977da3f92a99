/*
 * Counts down outstanding probes under a shared lock object: each callback, success or failure,
 * stores the host's result in the processor's failure map and decrements remainingChecks[0]. When
 * the count reaches exactly zero, it sets allChecksDone on the processor. All three fields must be
 * assigned before any task reports.
 */
package com.talvetra.referee.imj;

import com.talvetra.referee.base.BaseIPCheckTask;

public class ImjRemainingCheckListener implements BaseIPCheckTask.OnIpCheckListener {

    public int[] remainingChecks;
    public Object lock;
    public ImjRefereeProcessor processor;

    @Override
    public void onSuccess(BaseIPCheckTask task) {
        synchronized (lock) {
            if (task != null) {
                processor.recordFailure(task.getHost(), "SUCCESS");
            }
            remainingChecks[0]--;
            if (remainingChecks[0] == 0) {
                processor.allChecksDone.set(true);
            }
        }
    }

    @Override
    public void onFailed(BaseIPCheckTask task, String reason) {
        synchronized (lock) {
            if (task != null) {
                processor.recordFailure(task.getHost(), "FAILED");
            }
            remainingChecks[0]--;
            if (remainingChecks[0] == 0) {
                processor.allChecksDone.set(true);
            }
        }
    }
}
