/*
 * Stand-in for the China Mobile one-tap sign-in SDK (com.cmic.sso.sdk.auth.AuthnHelper). It has
 * no real carrier gateway: the operator comes from the SIM (TelephonyManager), and a phone number is
 * offered only when one is set with setCarrierNumber (tests); otherwise every request fails, so
 * the app falls through to phone login.
 * The codes it issues go to AccountEndpoints.carrierTokens, the gateway the REST replacement asks.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import stubs.server.AccountEndpoints;

public class AuthnHelper {

    private static AuthnHelper instance;
    private static String carrierNumber;

    private final Context context;
    private long overTime;

    private AuthnHelper(Context context) {
        this.context = context;
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** The number the carrier gateway would give for this SIM; null for none. */
    public static void setCarrierNumber(String number) {
        carrierNumber = number;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    /** operatortype: "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" unknown. */
    public JSONObject getNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sim = tm == null ? null : tm.getSimOperator();
        String type = "0";
        if (sim != null) {
            if (sim.startsWith("46000") || sim.startsWith("46002") || sim.startsWith("46007") || sim.startsWith("46008")) {
                type = "1";
            } else if (sim.startsWith("46001") || sim.startsWith("46006") || sim.startsWith("46009")) {
                type = "2";
            } else if (sim.startsWith("46003") || sim.startsWith("46005") || sim.startsWith("46011")) {
                type = "3";
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("operatortype", type);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        JSONObject json = new JSONObject();
        try {
            if (carrierNumber != null) {
                json.put("resultCode", "103000");
                json.put("securityphone", mask(carrierNumber));
            } else {
                json.put("resultCode", "200022");
                json.put("resultDesc", "no carrier number");
            }
        } catch (JSONException ignored) {
        }
        listener.onGetTokenComplete(json);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        JSONObject json = new JSONObject();
        try {
            if (carrierNumber != null) {
                json.put("resultCode", "103000");
                String token = UUID.randomUUID().toString();
                // The carrier gateway answers the app's server with the number behind the token.
                AccountEndpoints.carrierTokens.put(token, carrierNumber);
                json.put("token", token);
            } else {
                json.put("resultCode", "200022");
                json.put("resultDesc", "no carrier number");
            }
        } catch (JSONException ignored) {
        }
        listener.onGetTokenComplete(json);
    }

    private static String mask(String number) {
        if (number.length() < 11) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }
}
