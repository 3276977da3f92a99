/*
 * Wraps another crash callback: on a crash it runs the base handling, stores a new random time
 * value in preferences, and then forwards to the wrapped callback if one was given.
 */
package com.mm.rifle.symbols;

import com.mm.rifle.CrashCallback;
import com.mm.rifle.CrashType;
import com.mm.rifle.RifleSharePreference;

public class NativeCrashInterpolator extends CrashCallback {
    public CrashCallback delegate;

    public NativeCrashInterpolator(CrashCallback to) {
        delegate = to;
    }

    @Override
    public void onCrash(CrashType type, String logPath) {
        super.onCrash(type, logPath);
        RifleSharePreference.setRandomTimeSec();
        if (delegate != null) {
            delegate.onCrash(type, logPath);
        }
    }
}
