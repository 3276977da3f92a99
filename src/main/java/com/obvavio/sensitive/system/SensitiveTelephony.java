/*
 * Reads the active SIM subscriptions from SubscriptionManager and reports them as a count and as a
 * JSON array. Both public methods go through the private subscriptions() lookup, which returns
 * null for every failure (no context, no READ_PHONE_STATE, or an exception), and each treats that
 * null as no SIMs, giving 0 or "[]".
 */
package com.obvavio.sensitive.system;

import android.Manifest;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.obvavio.tools.MContext;
import com.obvavio.tools.OsUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The active SIM subscriptions; empty without the phone-state permission.
 */
public class SensitiveTelephony {
    private static final SensitiveTelephony instance = new SensitiveTelephony();

    public static SensitiveTelephony getInstance() {
        return instance;
    }

    /**
     * Called afresh by each public method, so a count and details fetched in separate calls can
     * disagree if the SIMs change in between.
     */
    private List<SubscriptionInfo> subscriptions() {
        Context context = MContext.getContext();
        if (context == null || !OsUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        try {
            return ((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
                    .getActiveSubscriptionInfoList();
        } catch (Throwable e) {
            return null;
        }
    }

    public int getSimCount() {
        List<SubscriptionInfo> list = subscriptions();
        return list == null ? 0 : list.size();
    }

    /** Slot, carrier and country of each active SIM, as a JSON array. */
    public String getSimDetails() {
        JSONArray array = new JSONArray();
        List<SubscriptionInfo> list = subscriptions();
        if (list != null) {
            for (SubscriptionInfo info : list) {
                // The try is per entry, so an exception on one SIM drops only that entry: two SIMs
                // where the second fails give a one-element array. A null carrier name becomes the
                // text "null" through String.valueOf.
                try {
                    array.put(new JSONObject().put("slot", info.getSimSlotIndex())
                            .put("carrier", String.valueOf(info.getCarrierName()))
                            .put("country", info.getCountryIso()));
                } catch (Exception ignored) {
                }
            }
        }
        return array.toString();
    }
}
