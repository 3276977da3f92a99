/*
 * Stand-in for the China Telecom one-tap sign-in SDK (cn.com.chinatelecom.account.api.CtAuth).
 * It has no real carrier gateway: the operator comes from the SIM (TelephonyManager), and a pre-login
 * succeeds only when a number is set with setCarrierNumber (tests); otherwise it fails, so the app
 * falls through to phone login.
 * The codes it issues go to AccountEndpoints.carrierTokens, the gateway the REST replacement asks.
 */
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import stubs.server.AccountEndpoints;

public class CtAuth {

    private static final CtAuth INSTANCE = new CtAuth();
    private static String carrierNumber;

    private Context context;
    private TraceLogger logger;

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    /** The number the carrier gateway would give for this SIM; null for none. */
    public static void setCarrierNumber(String number) {
        carrierNumber = number;
    }

    public void init(Context context, String appId, String appSecret, TraceLogger logger) {
        this.context = context.getApplicationContext();
        this.logger = logger;
    }

    /** "CM", "CU", "CT", or "unknown" when the SIM's operator is none of them. */
    public String getOperatorType() {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sim = tm == null ? null : tm.getSimOperator();
        if (sim != null) {
            if (sim.startsWith("46000") || sim.startsWith("46002") || sim.startsWith("46007") || sim.startsWith("46008")) {
                return "CM";
            } else if (sim.startsWith("46001") || sim.startsWith("46006") || sim.startsWith("46009")) {
                return "CU";
            } else if (sim.startsWith("46003") || sim.startsWith("46005") || sim.startsWith("46011")) {
                return "CT";
            }
        }
        return "unknown";
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        JSONObject json = new JSONObject();
        try {
            if (carrierNumber != null) {
                JSONObject data = new JSONObject();
                data.put("accessCode", UUID.randomUUID().toString());
                String gwAuth = UUID.randomUUID().toString();
                // The carrier gateway answers the app's server with the number behind the code.
                AccountEndpoints.carrierTokens.put(gwAuth, carrierNumber);
                data.put("gwAuth", gwAuth);
                data.put("number", carrierNumber.length() < 11 ? carrierNumber
                        : carrierNumber.substring(0, 3) + "****" + carrierNumber.substring(carrierNumber.length() - 4));
                json.put("result", 0);
                json.put("data", data);
            } else {
                json.put("result", -8001);
                json.put("msg", "no carrier number");
            }
        } catch (JSONException ignored) {
        }
        if (logger != null) {
            logger.debug("CtAuth", json.toString());
        }
        listener.onResult(json.toString());
    }
}
