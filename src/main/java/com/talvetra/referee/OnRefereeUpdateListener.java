/*
 * Told on the update thread whether a referee update succeeded or failed.
 */
package com.talvetra.referee;

public interface OnRefereeUpdateListener {
    void onSuccess();

    void onFailed();
}
