/*
 * Reads SIM and device identifiers through the TelephonyManager of the MContext context. It uses
 * the per-slot calls on API 26 and later and the single-SIM calls on older levels.
 */
package com.obvavio.device.hardware;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.obvavio.tools.MContext;
import com.obvavio.tools.OsUtils;

/**
 * SIM and device ids from the TelephonyManager; null or 0 without the phone-state permission.
 */
public class Telephony {
    private static final Telephony instance = new Telephony();

    public static Telephony getInstance() {
        return instance;
    }

    TelephonyManager manager() {
        Context context = MContext.getContext();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getDeviceIdForSlot(int slot) {
        TelephonyManager tm = manager();
        // Only this method checks the phone-state permission; an exception from the lookup also
        // yields null.
        if (tm == null || !OsUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        try {
            // API 26 and later use getImei for the slot; older levels pass the slot to
            // getDeviceId.
            return Build.VERSION.SDK_INT >= 26 ? tm.getImei(slot) : tm.getDeviceId(slot);
        } catch (Throwable e) {
            return null;
        }
    }

    /** How many SIM slots hold a ready SIM. */
    public int getReadySimCount() {
        TelephonyManager tm = manager();
        if (tm == null) {
            return 0;
        }
        int count = 0;
        // Below API 26 only one slot is checked, so a dual-SIM phone there counts 1 at most.
        int slots = Build.VERSION.SDK_INT >= 26 ? tm.getPhoneCount() : 1;
        for (int i = 0; i < slots; i++) {
            if ((Build.VERSION.SDK_INT >= 26 ? tm.getSimState(i) : tm.getSimState()) == TelephonyManager.SIM_STATE_READY) {
                count++;
            }
        }
        return count;
    }

    public boolean hasSimCard() {
        TelephonyManager tm = manager();
        int state = tm == null ? TelephonyManager.SIM_STATE_ABSENT : tm.getSimState();
        // Only the default slot is read. An unknown state counts as no SIM, while locked or
        // not-ready states count as present.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
