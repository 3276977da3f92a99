/*
 * Wraps a telecom account SDK (CtAuth) for number pre-login. offerNumber sends a pre-login request
 * with one timeout for connect, read and total, parses the reply string, and on result 0 with a
 * data object stores accessCode and gwAuth and dispatches the masked number. loginAuth makes no
 * network call: it dispatches a successful LoginResult built from the values kept from the last
 * pre-login. getRequestBodyMap sends those same two values, so offerNumber must succeed first for
 * them to be set. Each number reply is logged through reportAuthResult with the elapsed time since
 * requestStartTime.
 */
package com.galravan.ctccauth;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.com.chinatelecom.account.api.TraceLogger;

import com.galravan.authbase.AuthManagerConfig;
import com.galravan.authbase.IAuthAbstract;
import com.galravan.authbase.IOfferNumberListener;
import com.galravan.authbase.ITokenListener;
import com.galravan.authbase.LogHelper;
import com.galravan.authbase.LoginResult;
import com.galravan.authbase.OffNumberResult;
import com.galravan.authbase.netutils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CtccAuthManager extends IAuthAbstract {
    /**
     * Guards initSdk so the SDK is initialized at most once per manager; later calls ignore their
     * new arguments.
     */
    public boolean initialized = false;
    public Context context;
    /**
     * 应用相关信息
     */
    public String appId; //应用id
    /**
     * accessCode and gwAuth are filled from a successful pre-login reply, replaced on each later
     * success, and null before the first one.
     */
    public String accessCode;
    public String gwAuth;

    /**
     * Set in offerNumber just before the pre-login request; reportAuthResult measures from it.
     */
    public long requestStartTime;

    public CtccAuthManager() {
    }


    @Override
    public int init(AuthManagerConfig config) {
        super.init(config);
        // The app id and secret from the config become initSdk's appKey and appSecret; the host
        // appId is kept separately for reports and the request body.
        this.initSdk(config.getContext(), config.getAppId(), config.getCtccAppId(), config.getCtccAppSecret(), config.isDebug());
        return this.getISPType();
    }

    public String getOperatorType2() {
        return CtAuth.getInstance().getOperatorType();
    }

    public final void initSdk(Context context, String appId, String appKey, String appSecret, boolean isDebug) {

        // Only the first call initializes; later calls return without touching the stored fields.
        if (this.initialized) {
            return;
        }

        this.initialized=true;
        this.context = context.getApplicationContext();
        this.appId = appId;

        // In debug mode the SDK gets a logger that forwards debug, info and warn lines to
        // LogHelper with tag and message joined; otherwise it gets null.
        if (isDebug) {
            CtAuth.getInstance().init(this.context, appKey, appSecret, new TraceLogger() {
                @Override
                public void debug(String tag, String msg) {
                   LogHelper.log("CtccAuthManager",String.format("%s:%s",tag,msg));
                }

                @Override
                public void info(String tag, String msg) {
                    LogHelper.log("CtccAuthManager",String.format("%s:%s",tag,msg));
                }

                @Override
                public void warn(String tag, String msg, Throwable throwable) {
                    LogHelper.log("CtccAuthManager",String.format("%s:%s,%s",tag,msg,throwable));
                }
            });
        } else {
            CtAuth.getInstance().init(this.context, appKey, appSecret, null);
        }
    }

    @Override
    public void loginAuth(final ITokenListener listener) {
        super.loginAuth(listener);

        this.loginAuth(listener,this.config.getTimeout());
    }

    @Override
    public void loginAuth(final ITokenListener listener, long timeout) {
        super.loginAuth(listener,timeout);

        // No request is made: the token is the stored gwAuth, the access code comes from the last
        // successful offerNumber, success is always true, and nothing is reported.
        LoginResult result = new LoginResult();
        result.token = this.gwAuth;
        result.success = true;
        result.accessCode = this.accessCode;

        this.dispatchLoginResult(result);
    }

    @Override
    public void offerNumber(final IOfferNumberListener listener) {
        super.offerNumber(listener);

        this.offerNumber(listener,this.config.getTimeout());
    }

    @Override
    public void offerNumber(final IOfferNumberListener listener, long timeout) {
        super.offerNumber(listener,timeout);

        CtSetting setting = new CtSetting();
        // The long timeout is cast to int and used for all three limits, e.g. 5000 gives 5000
        // each.
        setting.setConnTimeout((int)timeout);
        setting.setReadTimeout((int)timeout);
        setting.setTotalTimeout((int)timeout);

        this.requestStartTime=System.currentTimeMillis();
        CtAuth.getInstance().requestPreLogin(setting, new ResultListener() {
            @Override
            public void onResult(String responseString) {
                LogHelper.log("CtccAuthManager",String.format("login:%s",responseString));

                OffNumberResult result = new OffNumberResult();

                // An empty or null reply dispatches a failure with a fixed desc and reports it,
                // with no resultCode set.
                if (TextUtils.isEmpty(responseString)) {
                    result.success = false;
                    result.desc = "未知错误";

                    dispatchOffNumberResult(result);
                    reportAuthResult(1,false,result.desc);
                    return;
                } else {
                    try {

                        JSONObject jsonObject = new JSONObject(responseString);
                        // optInt yields 0 when "result" is missing or not numeric, so such a reply
                        // goes on to the data check as if successful.
                        int resultCode=jsonObject.optInt("result");
                        result.resultCode = String.valueOf(resultCode);
                        if (resultCode==0) {
                            JSONObject data=jsonObject.optJSONObject("data");
                            // A zero code without a data object is still dispatched as a failure.
                            if(data==null){
                                result.success = false;
                                result.desc = "获取失败";

                                dispatchOffNumberResult(result);
                                reportAuthResult(1,false,responseString);
                                return;
                            }
                            result.success = true;

                            // Both credentials are stored before dispatch, so loginAuth and
                            // getRequestBodyMap see them once the listener runs.
                            CtccAuthManager.this.accessCode = data.optString("accessCode");
                            CtccAuthManager.this.gwAuth = data.optString("gwAuth");
                            String number=data.optString("number");
                            result.securityPhone = number;

                            dispatchOffNumberResult(result);
                            reportAuthResult(1,true,responseString);
                        } else {
                            result.success = false;
                            // Non-zero codes take their failure text from msg.
                            result.desc = jsonObject.optString("msg");

                            dispatchOffNumberResult(result);
                            reportAuthResult(1,false,responseString);
                        }
                    } catch (JSONException e) {
                        // Unparseable text ends up here, with resultCode unset because parsing
                        // failed before it was read.
                        result.success = false;
                        result.desc = "json格式错误";

                        dispatchOffNumberResult(result);
                        reportAuthResult(1,false,responseString);
                    }
                }

            }
        });
    }

    @Override
    public Map<String, String> getRequestBodyMap() {

        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", this.appId);
        map.put("access_code", this.accessCode);
        map.put("auth_code", this.gwAuth);
        // The fixed source "10000" also tags this manager's log reports.
        map.put("source", "10000");
        return map;
    }


    @Override
    public int getISPType() {
        // Fixed ISP type 2, which init also returns to its caller.
        return 2;
    }

    /**
     * Reports the elapsed time since requestStartTime under source "10000"; only offerNumber's
     * callback calls it, always with type 1.
     */
    public final void reportAuthResult(int type,boolean success,String errorInfo){
        long now=System.currentTimeMillis();
        long totalTime=now - this.requestStartTime;
        HttpUtils.getInstance().reportLog(type,this.appId,"10000",success,errorInfo,totalTime);
    }

}
