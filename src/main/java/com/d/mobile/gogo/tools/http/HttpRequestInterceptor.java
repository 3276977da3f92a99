/*
 * Adapts every outgoing request in two steps. interceptParams replaces the body with an encrypted
 * envelope whenever Constants reports a public key. interceptRequest always adds a User-Agent; for
 * a known user it also adds a session cookie, a uid header and an fr URL parameter, and once
 * privacy terms are accepted it adds device headers. Encryption picks the hash variant for
 * INIT_KEY and the context-based call otherwise, the same split the response handler uses to
 * decrypt. The user-agent string is built from package version data read through the stored
 * Context.
 */
package com.d.mobile.gogo.tools.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.secret.PublicKeyType;
import com.d.mobile.gogo.webview.mk.util.DeviceUtils;
import com.talvetra.obvavio.MCrypto;
import com.pelrotia.zhiqiu.common.http.HttpsLog;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.config.IRequestInterceptor;
import com.pelrotia.zhiqiu.common.http.model.HttpHeaders;
import com.pelrotia.zhiqiu.common.http.model.HttpParams;
import com.pelrotia.zhiqiu.common.http.model.HttpUrlParams;
import com.pelrotia.zhiqiu.common.utils.ChannelUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestInterceptor implements IRequestInterceptor {
    /**
     * Used for the package lookups in getVersionCode and getVersionName and for the context-based
     * encryption.
     */
    public final Context context;
    /**
     * Fills the nwmode slot of the user-agent string.
     */
    public final String  userAgentTag;

    public HttpRequestInterceptor(String userAgentTag, Context context) {
        this.context = context;
        this.userAgentTag = userAgentTag;
    }

    @Override
    public void interceptParams(HttpParams params) {
        Pair<PublicKeyType, String> publicKeyInfo = Constants.getPublicKeyInfo(context);
        // With no public key the params go out unchanged, in plain form.
        if (publicKeyInfo.first == PublicKeyType.NONE) {
            // 没有公钥，参数不加密
        } else {
            // The original map is captured before setParams swaps it out, so the test-mode log
            // below still prints the plaintext.
            Map<String, Object> sourceMap = params.getParams();

            // Envelope layout: isServerKey carries the key type code, cPublicKey the client public
            // key, and mzip the encrypted JSON of the original params.
            Map<String, Object> targetMap = new HashMap<>();
            targetMap.put("isServerKey", publicKeyInfo.first.type);
            targetMap.put("cPublicKey", publicKeyInfo.second);//客户端公钥

            String sourceJson = encryptParams(sourceMap, publicKeyInfo.first);
            targetMap.put("mzip", sourceJson);

            params.setParams(targetMap);

            // Plaintext is logged only in test mode, and only when there were params to show.
            boolean isEmptyParams = sourceMap == null || sourceMap.size() == 0;
            if (!isEmptyParams && AppTool.isTestMode()) {
                HttpsLog.printLine();
                HttpsLog.printKeyValue("明文参数", Constants.gson.toJson(sourceMap));
                HttpsLog.printLine();
            }
        }
    }

    @Override
    public void interceptRequest(
            IRequestApi request,
            HttpParams params,
            HttpHeaders headers,
            HttpUrlParams urlParams
    ) {
        addUserAgent(headers);

        String uid = null;
        // User-specific values are added only when business user info exists; each helper skips an
        // empty value, so a missing session id drops just the cookie and an empty uid drops both
        // the uid header and fr.
        if (Channel.getInstance().businessUserInfo != null) {
            uid = Channel.getInstance().businessUserInfo.getUid();
            addCookie(headers, Channel.getInstance().businessUserInfo.getSessionId());
            addFrParam(urlParams, uid);
            addUid(headers, uid);
        }

        // Device identifiers are attached only after the privacy terms are accepted.
        if (AppTool.isPrivacyAccepted()) {
            headers.put("mmuid", DeviceUtils.INSTANCE.getDeviceId());
            headers.put("rom", DeviceUtils.INSTANCE.getOsVersion());
            headers.put("model", DeviceUtils.INSTANCE.getDeviceModel());
        }
    }


    public final void addCookie(HttpHeaders headers, String token) {
        if (TextUtils.isEmpty(token)) return;
        headers.put("Cookie", "SESSIONID=" + token);
    }

    public final void addUid(HttpHeaders headers, String uid) {
        if (TextUtils.isEmpty(uid)) return;
        headers.put("uid", uid);
    }

    public final void addFrParam(HttpUrlParams urlParams, String uid) {
        if (TextUtils.isEmpty(uid)) return;
        urlParams.put("fr", uid);
    }

    public final void addUserAgent(HttpHeaders headers) {
        headers.put("User-Agent", buildUserAgent(userAgentTag));
    }

    /**
     * A null or empty map is serialized as an empty JSON object, not as null, so the encrypted
     * payload for a call without params is an empty object.
     */
    public final String encryptParams(Map<String, Object> sourceParamMap, PublicKeyType type) {
        boolean isEmptyParams = sourceParamMap == null
                || sourceParamMap.size() == 0;

        String sourceJson = "";
        if (isEmptyParams) {
            sourceJson = Constants.gson.toJson(new Object());
        } else {
            sourceJson = Constants.gson.toJson(sourceParamMap);
        }
        if (type == PublicKeyType.INIT_KEY) {
            return MCrypto.getInstance().encryptWithHash(sourceJson);
        } else {
            return MCrypto.getInstance().encrypt(context, sourceJson);
        }
    }


    /**
     * Example: versionName 1.0, versionCode 10, model X1, nwmode wifi and channel c1 give Genz/1.0
     * Android/10 (X1;Android <release>;zh_CN;wifi;c1).
     */
    public final String buildUserAgent(String nwmode) {
        String version = getVersionName();
        String model = Build.MODEL;
        // A null or empty model is replaced with unknown so that slot is never blank.
        if (TextUtils.isEmpty(model)) {
            model = "unknown";
        }

        return "Genz/" + version + " Android/" + getVersionCode() + " (" +
                model +
                ";" + "Android " + Build.VERSION.RELEASE + ";zh_CN;" + nwmode + ";" + ChannelUtils.getChannel() + ")";
    }

    /**
     * On a failed lookup this returns -1 and getVersionName returns an empty string, so the user
     * agent can still be built, reading Android/-1 or Genz/ with no version.
     */
    public final int getVersionCode() {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public final String getVersionName() {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
