/*
 * Stand-in for the China Unicom one-tap sign-in SDK (com.unicom.xiaowo.login.UniAuthHelper). It
 * has no real carrier gateway: an access code is given only when a number is set with setCarrierNumber
 * (tests); otherwise the request fails, so the app falls through to phone login.
 * The codes it issues go to AccountEndpoints.carrierTokens, the gateway the REST replacement asks.
 */
package com.unicom.xiaowo.login;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import stubs.server.AccountEndpoints;

public class UniAuthHelper {

    private static final UniAuthHelper INSTANCE = new UniAuthHelper();
    private static String carrierNumber;

    private Context context;

    public static UniAuthHelper getInstance() {
        return INSTANCE;
    }

    /** The number the carrier gateway would give for this SIM; null for none. */
    public static void setCarrierNumber(String number) {
        carrierNumber = number;
    }

    public void init(Context context, String appId, String appSecret) {
        this.context = context.getApplicationContext();
    }

    public void getAccessCode(int timeout, ResultListener listener) {
        JSONObject json = new JSONObject();
        try {
            if (carrierNumber != null) {
                JSONObject data = new JSONObject();
                String accessCode = UUID.randomUUID().toString();
                // The carrier gateway answers the app's server with the number behind the code.
                AccountEndpoints.carrierTokens.put(accessCode, carrierNumber);
                data.put("accessCode", accessCode);
                data.put("mobile", carrierNumber.length() < 11 ? carrierNumber
                        : carrierNumber.substring(0, 3) + "****" + carrierNumber.substring(carrierNumber.length() - 4));
                json.put("resultCode", "0");
                json.put("resultData", data);
            } else {
                json.put("resultCode", "1");
                json.put("resultMsg", "no carrier number");
            }
        } catch (JSONException ignored) {
        }
        listener.onResult(json.toString());
    }
}
