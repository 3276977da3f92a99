/*
 * Picks the carrier implementation for the device. createAuthManager first asks a Cmcc manager for
 * the network's operator type, then a Ctcc manager, and last reads the SIM operator code from
 * TelephonyManager; it returns as soon as one step yields an instance. The create methods return a
 * new manager that has not been initialised, or null when that carrier's app id or key or secret
 * is empty. Only a manager returned directly by a probe has had init called, and every path can
 * end in null.
 */
package com.galravan.authlib;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galravan.authbase.AuthManagerConfig;
import com.galravan.authbase.IAuthAbstract;
import com.galravan.authbase.LogHelper;
import com.galravan.cmcclib.CmccAuthManager;
import com.galravan.ctccauth.CtccAuthManager;
import com.galravan.cuccauth.CuccAuthManager;

import org.json.JSONObject;

public class AuthFactory {
    /**
     * 先使用 createAuthManager 获取正确的实例
     */

    public static IAuthAbstract createCmcc(AuthManagerConfig authManagerConfig) {
        // Both the id and the key must be non-empty; otherwise null is returned, and callers move
        // on or pass the null back.
        if (TextUtils.isEmpty(authManagerConfig.getCmccAppId()) || TextUtils.isEmpty(authManagerConfig.getCmccAppKey())){
            return null;
        }
        LogHelper.log("AuthFactory","移动");
        CmccAuthManager cmccAuthManager = new CmccAuthManager();
        return cmccAuthManager;
    }

    public static IAuthAbstract createCtcc(AuthManagerConfig authManagerConfig) {
        if (TextUtils.isEmpty(authManagerConfig.getCtccAppId()) || TextUtils.isEmpty(authManagerConfig.getCtccAppSecret())){
            return null;
        }
        LogHelper.log("AuthFactory","电信");
        CtccAuthManager ctccAuthManager = new CtccAuthManager();
        return ctccAuthManager;
    }

    public static IAuthAbstract createCucc(AuthManagerConfig authManagerConfig) {
        if (TextUtils.isEmpty(authManagerConfig.getCuccAppId()) || TextUtils.isEmpty(authManagerConfig.getCuccAppSecret())){
            return null;
        }
        LogHelper.log("AuthFactory","联通");
        CuccAuthManager cuccAuthManager = new CuccAuthManager();
        return cuccAuthManager;
    }

    /**
     * 依次通过移动、电信的 SDK 检测当前网络所属的运营商并返回对应的实例，检测失败时再用 SIM 卡信息判断
     */
    public static IAuthAbstract createAuthManager(AuthManagerConfig authManagerConfig) {
        IAuthAbstract authAbstract = probeCmcc(authManagerConfig);
        if (authAbstract != null) {
            return authAbstract;
        }
        authAbstract = probeCtcc(authManagerConfig);
        if (authAbstract != null) {
            return authAbstract;
        }

       return detectBySimOperator(authManagerConfig);
    }

    /**
     * Initialises a Cmcc manager only to read the network type. "1" keeps that manager, while "3"
     * and "2" build fresh Ctcc and Cucc managers that have not been initialised. A null status or
     * any other value gives null, and createAuthManager then tries probeCtcc.
     */
    public static IAuthAbstract probeCmcc(AuthManagerConfig authManagerConfig) {
        if (TextUtils.isEmpty(authManagerConfig.getCmccAppId()) || TextUtils.isEmpty(authManagerConfig.getCmccAppKey())) {
            return null;
        }
        CmccAuthManager cmccAuthManager = new CmccAuthManager();
        cmccAuthManager.init(authManagerConfig);
        JSONObject netStatusResult = cmccAuthManager.getNetworkType();
        if (netStatusResult != null) {
            String operator = netStatusResult.optString("operatortype");
            //CMCC_TYPE
            if ("1".equals(operator)) {
                return cmccAuthManager;
                //CTCC_TYPE
            } else if ("3".equals(operator)) {
                return createCtcc(authManagerConfig);
                //CUCC_TYPE
            } else if ("2".equals(operator)) {
                return createCucc(authManagerConfig);
            }
        }
        return null;
    }

    /**
     * Follows the same pattern with the Ctcc SDK's "CM", "CT" and "CU" codes; only "CT" returns
     * the initialised instance itself.
     */
    public static IAuthAbstract probeCtcc(AuthManagerConfig authManagerConfig) {
        if (TextUtils.isEmpty(authManagerConfig.getCtccAppId()) || TextUtils.isEmpty(authManagerConfig.getCtccAppSecret())) {
            return null;
        }
        CtccAuthManager ctccAuthManager = new CtccAuthManager();
        ctccAuthManager.init(authManagerConfig);
        String operator = ctccAuthManager.getOperatorType2();
        if ("CM".equals(operator)){
            return createCmcc(authManagerConfig);
            //CTCC_TYPE
        }else if ("CT".equals(operator)){
            return ctccAuthManager;
            //CUCC_TYPE
        }else if ("CU".equals(operator)){
            return createCucc(authManagerConfig);
        }
        return null;
    }

    /**
     * Falls back to the SIM's MCC+MNC string; for example, "46001" gives a Cucc manager. A missing
     * service, a null code or an unmatched code gives null.
     */
    public static IAuthAbstract detectBySimOperator(AuthManagerConfig authManagerConfig) {
        TelephonyManager telephonyManager = (TelephonyManager) authManagerConfig.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null){
            return null;
        }
        String operator = telephonyManager.getSimOperator();
        if (operator == null){
            return null;
        }
        // 46007 and 46008 must match exactly, while the other codes match as prefixes.
        if (operator.startsWith("46000") || operator.startsWith("46002") || operator.equals("46007") || operator.equals("46008")) {
            //中国移动
            return createCmcc(authManagerConfig);
        } else if (operator.startsWith("46001") || operator.startsWith("46006") || operator.startsWith("46009")) {
            //中国联通
            return createCucc(authManagerConfig);
        } else if (operator.startsWith("46003") || operator.startsWith("46011") || operator.startsWith("46005")) {
            //中国电信
            return createCtcc(authManagerConfig);
        }
        return null;
    }


}
