/*
 * Wraps an operator SSO helper (AuthnHelper) to fetch a masked phone number and a login token,
 * turning its JSON callbacks into OffNumberResult and LoginResult objects and timing each request
 * for a log report. init stores the context and credentials once through initConfig and obtains
 * the helper. offerNumber and loginAuth then set the helper timeout, stamp requestStartTime and
 * pass the auth credentials with one of two shared TokenListener fields. Each listener treats
 * resultCode "103000" as success, dispatches the result, then calls reportAuthResult with type 1
 * (number) or 2 (login). The token kept from a successful login is later placed in
 * getRequestBodyMap.
 */
package com.galravan.cmcclib;

import android.content.Context;
import android.text.TextUtils;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.galravan.authbase.AuthManagerConfig;
import com.galravan.authbase.IAuthAbstract;
import com.galravan.authbase.IOfferNumberListener;
import com.galravan.authbase.ITokenListener;
import com.galravan.authbase.LogHelper;
import com.galravan.authbase.LoginResult;
import com.galravan.authbase.OffNumberResult;
import com.galravan.authbase.netutils.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class CmccAuthManager extends IAuthAbstract {
    /**
     * Host application id, separate from authAppId; it goes into the request body and every log
     * report.
     */
    public String appId;

    /**
     * SDK singleton obtained in initConfig; it stays null until init runs, so the network, number
     * and login calls need init first.
     */
    public AuthnHelper authHelper;
    /**
     * 认证之前必须要进行的初始化操作
     */
    public boolean initialized;

    public Context context;
    /**
     * 应用相关信息
     */
    public String authAppId;    // 安全认证appid
    public String authAppKey; // 安全认证key
    /**
     * Set by loginListener on a successful login and read by getRequestBodyMap; null before any
     * login succeeds.
     */
    public String token;

    /**
     * Stamped just before each SDK request; reportAuthResult takes callback time minus this value,
     * e.g. 1500 minus 1200 gives 300 ms.
     */
    public volatile long requestStartTime;


    @Override
    public int init(AuthManagerConfig config) {
        // super.init runs first because initConfig reads the timeout from the inherited config.
        super.init(config);
        initConfig(config.getContext(), config.getAppId(), config.getCmccAppId(), config.getCmccAppKey());
        return this.getISPType();
    }


    public JSONObject getNetworkType() {
        return authHelper.getNetworkType(context);
    }


    /**
     * 获取本机号码的监听
     */
    public TokenListener offerNumberListener = new TokenListener() {
        @Override
        public void onGetTokenComplete(JSONObject jObj) {
            LogHelper.log("CmccAuthManager",String.format("offerNumber:%s",(jObj == null ? "null" : jObj.toString())));
            // Only resultCode "103000" counts as success; any other code, including a missing one
            // (optString gives ""), dispatches a failure whose desc comes from resultDesc, or from
            // desc when that is empty.
            OffNumberResult result = new OffNumberResult();

            if (jObj != null) {
                String resultCode=jObj.optString("resultCode");
                result.resultCode = resultCode;
                if ("103000".equals(resultCode)) {
                    result.success = true;
                    String securityphone=jObj.optString("securityphone");
                    result.securityPhone = securityphone;

                    dispatchOffNumberResult(result);
                    // Type 1 marks a number request; the whole reply JSON is sent as the info text
                    // even on success.
                    reportAuthResult(1,true,jObj.toString());
                } else {
                    result.success = false;
                    String desc=jObj.optString("resultDesc");
                    result.desc = desc;
                    if(TextUtils.isEmpty(desc)){
                        result.desc = jObj.optString("desc");
                    }

                    dispatchOffNumberResult(result);
                    reportAuthResult(1,false,jObj.toString());
                }
            } else {
                result.success = false;
                // A null callback still dispatches a failure and reports it, with resultCode left
                // unset.
                result.desc = "jObj is null";

                dispatchOffNumberResult(result);
                reportAuthResult(1,false,result.desc);

            }
        }
    };

    /**
     * 登录认证的监听
     */
    public TokenListener loginListener = new TokenListener() {
        @Override
        public void onGetTokenComplete(JSONObject jsonobj) {
            LogHelper.log("CmccAuthManager",String.format("onGetTokenComplete:%s",(jsonobj == null ? "null" : jsonobj.toString())));
            // Uses the same success rule as the number listener, but a successful token is also
            // kept on the manager for getRequestBodyMap, and reports use type 2.
            LoginResult result = new LoginResult();

            if (jsonobj != null) {

                String resultCode=jsonobj.optString("resultCode");
                result.resultCode = resultCode;
                if ("103000".equals(resultCode)) {
                    result.success = true;

                    String token=jsonobj.optString("token");
                    result.token = token;
                    CmccAuthManager.this.token = token;

                    dispatchLoginResult(result);
                    reportAuthResult(2,true,jsonobj.toString());
                } else {
                    result.success = false;

                    // Login failures carry their text in "resultDesc", falling back to "desc".
                    String desc=jsonobj.optString("resultDesc");
                    result.desc = desc;
                    if(TextUtils.isEmpty(desc)){
                        result.desc = jsonobj.optString("desc");
                    }

                    dispatchLoginResult(result);
                    reportAuthResult(2,false,jsonobj.toString());
                }
            } else {
                result.success = false;
                result.desc = "jsonobject is null";

                dispatchLoginResult(result);
                reportAuthResult(2,false,result.desc);
            }
        }
    };


    @Override
    public void loginAuth(final ITokenListener listener) {
        super.loginAuth(listener);

        // Forwards with the timeout from the stored config.
        this.loginAuth(listener,this.config.getTimeout());
    }

    @Override
    public void loginAuth(final ITokenListener listener, long timeout) {
        super.loginAuth(listener,timeout);

        // 设置超时时间
        authHelper.setOverTime(timeout);

        // Stamp taken right before the SDK call, so the reported time runs from here to the
        // loginListener callback.
        this.requestStartTime=System.currentTimeMillis();
        authHelper.loginAuth(this.authAppId, this.authAppKey, loginListener);
    }

   @Override
    public HashMap<String, String> getRequestBodyMap() {

        final HashMap<String, String> map = new HashMap<String, String>();
        // token stays null until a login succeeds; the fixed source "10086" also tags this
        // manager's log reports.
        map.put("token",this.token);
        map.put("appid", this.appId);
        map.put("source", "10086");
        return map;
    }

    @Override
    public void offerNumber(final IOfferNumberListener listener) {
        super.offerNumber(listener);

        this.offerNumber(listener,this.config.getTimeout());

    }

    @Override
    public void offerNumber(final IOfferNumberListener listener,long timeout) {
        super.offerNumber(listener,timeout);

        // 设置超时时间
        authHelper.setOverTime(timeout);

        this.requestStartTime=System.currentTimeMillis();
        authHelper.getPhoneInfo(this.authAppId, this.authAppKey, offerNumberListener);

    }

    public final void initConfig(Context context,String appId,String authAppId,String authAppKey){
        // 校验前置条件，context、认证appId与appKey不能为null，否则抛出异常，初始化失败
        if (context == null || authAppId == null || authAppKey == null) {
            throw new IllegalStateException("check context or appId or appkey,may be null");
        }
        // Repeat calls return here after the null check, so the first call's context and
        // credentials stay; appId may be null, as only the other three are checked.
        if(this.initialized){
            return;
        }
        // Keeps the application context rather than the caller's, so the singleton helper does not
        // hold a shorter-lived context.
        this.context=context.getApplicationContext();
        this.initialized=true;
        this.appId=appId;
        this.authAppId = authAppId;
        this.authAppKey = authAppKey;

        // 获取AuthnHelper的单例类
        this.authHelper = AuthnHelper.getInstance(this.context);
        // 设置超时时间
        this.authHelper.setOverTime(this.config.getTimeout());

    }


    @Override
    public int getISPType() {
        // Fixed ISP type 1, which init also returns to its caller.
        return 1;
    }

    /**
     * Reports the elapsed time since requestStartTime under source "10086"; this class passes type
     * 1 for number and 2 for login.
     */
    public final void reportAuthResult(int type,boolean success,String errorInfo){

        long now=System.currentTimeMillis();
        long totalTime=now - this.requestStartTime;
        HttpUtils.getInstance().reportLog(type,this.appId,"10086",success,errorInfo,totalTime);
    }
}
