/*
 * Adapts UniAuthHelper to the IAuthAbstract interface for one carrier. init configures the helper
 * once, and later requests read the settings it stores. offerNumber and loginAuth both record a
 * start time and ask the helper for an access code. The JSON reply is parsed into an
 * OffNumberResult. That result either goes to the offer-number listener or becomes a login result
 * carrying the stored accessCode. accessCode, requestStartTime and firstLogin are shared by every
 * request, so a loginAuth that follows an offerNumber can reuse its code once.
 */
package com.galravan.cuccauth;

import android.content.Context;
import android.text.TextUtils;

import com.galravan.authbase.AuthManagerConfig;
import com.galravan.authbase.IAuthAbstract;
import com.galravan.authbase.IOfferNumberListener;
import com.galravan.authbase.ITokenListener;
import com.galravan.authbase.LogHelper;
import com.galravan.authbase.LoginResult;
import com.galravan.authbase.OffNumberResult;
import com.galravan.authbase.netutils.HttpUtils;
import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.UniAuthHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CuccAuthManager extends IAuthAbstract {
    /**
     * Written only when a reply has resultCode "0" and a resultData object; failed replies leave
     * the previous value in place, and it serves both as the login token and as the "token" body
     * parameter.
     */
    public String accessCode;
    public String appId;
    public Context appContext;
    /**
     * Makes initSdk run once, so later calls keep the first context, appId and helper setup.
     */
    public boolean initialized = false;
    public long requestStartTime;
    /**
     * Cleared by the first loginAuth call whatever branch it takes, so only that call can skip the
     * helper request.
     */
    public boolean firstLogin = true;

    /**
     * With the flag true, as set for offer-number requests, the result is dispatched unchanged;
     * otherwise a success turns into a token login, and any failure into a bare failed login
     * without desc or resultCode.
     */
    public final void deliverOffNumber(OffNumberResult offnumResult, boolean isFinalFailure) {
        if (isFinalFailure) {
            dispatchOffNumberResult(offnumResult);
        } else if (offnumResult.success) {
            deliverToken();
        } else {
            LoginResult loginResult = new LoginResult();
            loginResult.success = false;
            dispatchLoginResult(loginResult);
        }
    }

    public final void deliverToken() {
        LoginResult loginResult = new LoginResult();
        // Reads the field rather than a fresh reply, so the token can come from an earlier
        // successful request.
        loginResult.token = this.accessCode;
        loginResult.success = true;
        dispatchLoginResult(loginResult);
    }

    public final void reportStats(int action, boolean success, String message) {
        // Elapsed time runs from requestStartTime, which offerNumber and loginAuth set when a
        // request starts.
        HttpUtils.getInstance().reportLog(action, this.appId, "10010", success, message, System.currentTimeMillis() - this.requestStartTime);
    }

    public final void initSdk(Context appContext, String appID, String appKey, String appSecret, boolean dbug, int requestTimeout) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        // Keeps the application context instead of the caller's context.
        this.appContext = appContext.getApplicationContext();
        this.appId = appID;
        UniAuthHelper.getInstance().init(this.appContext, appKey, appSecret);
    }

    @Override // com.galravan.authbase.IAuthAbstract
    public int getISPType() {
        return 3;
    }

    public final void requestAccessCode(final boolean isOfferNumber, final long timeout) {
        // The long timeout is narrowed to int before it reaches the helper.
        UniAuthHelper.getInstance().getAccessCode((int) timeout, new ResultListener() {
            @Override
            public void onResult(String response) {
                LogHelper.log("CuccAuthManager", String.format("login:%d", response == null ? 0 : response.length()));
                OffNumberResult result = new OffNumberResult();
                // A null or empty reply counts as failure, and the empty or null text is what
                // reportStats receives.
                if (TextUtils.isEmpty(response)) {
                    result.success = false;
                    result.desc = "\u672a\u77e5\u9519\u8bef";
                    deliverOffNumber(result, isOfferNumber);
                    reportStats(1, false, response);
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    result.resultCode = object.optString("resultCode");
                    // Only "0" is success; e.g.
                    // {"resultCode":"0","resultData":{"accessCode":"a","mobile":"1"}} stores "a"
                    // and sets securityPhone to "1", while absent keys become empty strings
                    // through optString.
                    if ("0".equals(result.resultCode)) {
                        JSONObject resultData = object.optJSONObject("resultData");
                        if (resultData == null) {
                            result.success = false;
                            result.desc = "\u83b7\u53d6\u5931\u8d25";
                            deliverOffNumber(result, isOfferNumber);
                            reportStats(1, false, response);
                            return;
                        }
                        result.success = true;
                        // Stored before delivery so that deliverToken, reached on the login path,
                        // reads this new code.
                        CuccAuthManager.this.accessCode = resultData.optString("accessCode");
                        result.securityPhone = resultData.optString("mobile");
                        // The listener is notified before the stats report is sent.
                        deliverOffNumber(result, isOfferNumber);
                        reportStats(1, true, response);
                    } else {
                        result.success = false;
                        // The service's own message becomes desc, but it reaches only offer-number
                        // listeners.
                        result.desc = object.optString("resultMsg");
                        deliverOffNumber(result, isOfferNumber);
                        reportStats(1, false, response);
                    }
                } catch (JSONException e) {
                    result.success = false;
                    result.desc = "json\u683c\u5f0f\u9519\u8bef";
                    deliverOffNumber(result, isOfferNumber);
                    reportStats(1, false, response);
                }
            }
        });
    }

    @Override // com.galravan.authbase.IAuthAbstract
    public Map<String, String> getRequestBodyMap() {
        Map<String, String> params = new HashMap<>();
        params.put("appid", this.appId);
        // Null until some request succeeds.
        params.put("token", this.accessCode);
        params.put("source", "10010");
        return params;
    }

    @Override // com.galravan.authbase.IAuthAbstract
    public int init(AuthManagerConfig config) {
        super.init(config);
        initSdk(config.getContext(), config.getAppId(), config.getCuccAppId(), config.getCuccAppSecret(), config.isDebug(), config.getTimeout());
        // init therefore always returns 3.
        return getISPType();
    }

    @Override // com.galravan.authbase.IAuthAbstract
    public void loginAuth(ITokenListener listener) {
        super.loginAuth(listener);
        // The overload calls super.loginAuth again, so the base class receives both calls.
        loginAuth(listener, this.config.getTimeout());
    }

    @Override // com.galravan.authbase.IAuthAbstract
    public void offerNumber(IOfferNumberListener listener) {
        super.offerNumber(listener);
        offerNumber(listener, this.config.getTimeout());
    }

    @Override // com.galravan.authbase.IAuthAbstract
    public void loginAuth(ITokenListener listener, long timeout) {
        super.loginAuth(listener, timeout);
        this.requestStartTime = System.currentTimeMillis();
        // The first login reuses the access code obtained by offerNumber
        if (this.firstLogin && !TextUtils.isEmpty(this.accessCode)) {
            deliverToken();
        } else {
            requestAccessCode(false, timeout);
        }
        this.firstLogin = false;
    }

    @Override // com.galravan.authbase.IAuthAbstract
    public void offerNumber(IOfferNumberListener listener, long timeout) {
        super.offerNumber(listener, timeout);
        this.requestStartTime = System.currentTimeMillis();
        // Offer-number requests never reuse a stored code.
        requestAccessCode(true, timeout);
    }
}
