/*
 * Maps a raw JSON response body onto the requested type, first decrypting its data field when the
 * envelope says it is encrypted. The plaintext is put back into the envelope as JSON, and Gson
 * then maps the whole envelope. Any JSON parse error falls back to mapping the untouched body.
 */
package com.d.mobile.gogo.tools.http;

import android.text.TextUtils;

import com.d.mobile.gogo.tools.secret.PublicKeyType;
import com.talvetra.obvavio.MCrypto;
import com.pelrotia.zhiqiu.common.http.HttpsLog;
import com.pelrotia.zhiqiu.common.http.handler.IDecryptResponseHandler;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessDecryptResponseHandler implements IDecryptResponseHandler {
    @Override
    public Object decodeResponse(String resultJson, Type fromType) {
        // Declared outside the try so the catch block can log whatever plaintext was produced
        // before parsing failed.
        String decrypt = "";
        try {
            JSONObject jsonObject = new JSONObject(resultJson);

            PublicKeyType keyType = PublicKeyType.of(jsonObject.optInt("isServerKey"));
            // optBoolean gives false when the flag is absent, so such responses take the plain
            // Gson path below.
            boolean isEncrypt = jsonObject.optBoolean("isEncrypt");
            if (keyType != PublicKeyType.NONE && isEncrypt) {

                decrypt = decrypt(keyType, jsonObject.optString("data"));

                HttpsLog.print("数据解密结果：" + decrypt);


                // Plaintext starting with '[' becomes a JSONArray and anything else a JSONObject;
                // text that is neither throws JSONException and ends in the fallback.
                if (RR.toStringOrEmpty(decrypt).startsWith("[")) {
                    jsonObject.put("data", new JSONArray(decrypt));//data为数组
                } else {
                    jsonObject.put("data", new JSONObject(decrypt));//data为对象
                }

                Object bean = GsonUtils.getInstance().fromJson(jsonObject.toString(), fromType);
                HttpsLog.printJson(bean != null ? GsonUtils.toJson(bean) : "");
                return bean;
            } else {
                return GsonUtils.getInstance().fromJson(resultJson, fromType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(decrypt)) {
                HttpsLog.print("解析异常数据源：" + decrypt);
            }
            return GsonUtils.getInstance().fromJson(resultJson, fromType);
        }
    }

    /**
     * INIT_KEY uses the hash variant and every other key type uses the context-based call,
     * matching how encryptParams in the request interceptor encrypts.
     */
    public final String decrypt(PublicKeyType type, String encryData) {
        MCrypto crypto = MCrypto.getInstance();
        if (type == PublicKeyType.INIT_KEY) {
            return crypto.decryptWithHash(encryData);
        } else {
            return crypto.decrypt(GlobalConfig.getAppContext(), encryData);
        }
    }
}
