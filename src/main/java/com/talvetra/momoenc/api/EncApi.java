/*
 * Fetches the security index for a key generator, applies any verified degrade tokens from it,
 * then records the generator's current key info. When a key digest exists, it is Base64-decoded,
 * passed through Coded.encrypt with EncManager's secret key, and sent re-encoded as the "ck"
 * header. The code version, key prefix, type and url go as headers, and the request text goes in a
 * second map. Tokens from the response's data.degrade.plain_config are saved only after
 * Coded.verifySign accepts it. APIKeyholder is written twice: a partial record before the fetch
 * and a full, valid record at the end.
 */
package com.talvetra.momoenc.api;

import android.text.TextUtils;

import com.talvetra.mmutil.Base64;
import com.talvetra.mmutil.StringUtils;
import com.talvetra.momo.util.jni.Coded;
import com.talvetra.momoenc.APIEncConfigs;
import com.talvetra.momoenc.APIKeyGenerator;
import com.talvetra.momoenc.APIKeyholder;
import com.talvetra.momoenc.EncManager;
import com.talvetra.momoenc.util.LuaApiUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class EncApi {
    /**
     * Throws when fetchIndex returns null or the response lacks a "data" object. A degrade block
     * that is missing, empty or fails verification is skipped without error. The final saveKeyInfo
     * runs only if nothing before it threw.
     */
    public static void fetchAndApplyDegrade(APIKeyGenerator keyGenerator, String requestText, int type, String uri) throws Exception {
        Map<String, String> headers = new HashMap<>();
        byte[] ck = null;
        String clientKeyStr = keyGenerator.getKeyDigest();
        APIKeyholder.APIKeyInfo info = new APIKeyholder.APIKeyInfo();
        info.keyDigest = keyGenerator.getKeyDigest();
        info.keyPrefix = keyGenerator.getKeyPrefix();
        info.luaVersion = keyGenerator.getLuaVersion();
        // Partial info (digest, prefix, lua version) is stored before the network call, so it is
        // in place even if the fetch later throws.
        APIKeyholder.getInstance().storeKeyInfo(info, false);
        if (!StringUtils.isEmpty(clientKeyStr)) {
            byte[] en = Base64.decode(clientKeyStr.getBytes());
            byte[] dk = EncManager.getInstance().getSecretKey().getBytes();
            // The buffer is sized by getOutputSize for mode 1, but encrypt returns the count
            // actually written. Only that many bytes are copied, so if the buffer is 48 bytes and
            // encrypt returns 40, ck holds 40 bytes.
            byte[] p = new byte[Coded.getInstance().getOutputSize(en.length, 1)];
            int len = Coded.getInstance().encrypt(en, en.length, dk, dk.length, p);
            byte[] t = new byte[len];
            for (int i = 0; i < len; ++i) {
                t[i] = p[i];
            }
            ck = t;
            headers.put("ck", Base64.encode(ck));
        }
        // Concatenating with "" turns luaVersion into text, so 12 becomes "12".
        headers.put("code_version", "" + info.luaVersion);

        String keyPrefix = keyGenerator.getKeyPrefix();
        if (!StringUtils.isEmpty(keyPrefix)) {
            headers.put("X-KV", keyPrefix);
        }
        Map<String, String> cookies = null;

        // With empty request text the second map stays null, and fetchIndex receives no
        // parameters.
        if (!TextUtils.isEmpty(requestText)) {
            cookies = new HashMap<>();
            cookies.put(APIEncConfigs.cookieKey, requestText);
            cookies.put("x_source", "platform");
        }

        headers.put("type", String.valueOf(type));
        headers.put("url", uri);
        String result = EncManager.getInstance().fetchIndex(headers, cookies);
        if (result == null) {
            throw new Exception("fetch index failed");
        }
        JSONObject jo = new JSONObject(result);
        jo = jo.getJSONObject("data");

        // optJSONObject gives null when "degrade" is absent, which skips the whole token step.
        JSONObject deg = jo.optJSONObject("degrade");
        if(deg != null) {
            String json = deg.optString("plain_config");
            if(!TextUtils.isEmpty(json)) {
                jo = new JSONObject(json);
                String configKey = deg.optString("config_key");
                int configKV = deg.optInt("config_kv");
                // The signature is checked over the raw plain_config string, and the JSON already
                // parsed from that same string supplies the keys.
                if (Coded.getInstance().verifySign(json, configKey, configKV)) {
                    Iterator<String> keys = jo.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String token = jo.optString(key);
                        // Pairs with an empty key or an empty value are not saved.
                        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(token)) {
                            APIKeyholder.getInstance().saveToken(key, token);
                        }
                    }
                }
            }
        }

        // A fresh record adds the key token, the AES key derived from that token and LuaApiUtil's
        // primary mode, then is saved marked valid.
        APIKeyholder.APIKeyInfo keyInfo = new APIKeyholder.APIKeyInfo();
        keyInfo.luaVersion = keyGenerator.getLuaVersion();
        keyInfo.keyPrefix = keyGenerator.getKeyPrefix();
        keyInfo.keyDigest = keyGenerator.getKeyDigest();
        keyInfo.keyToken = keyGenerator.getKeyToken();
        keyInfo.aesKey = keyGenerator.deriveAesKey(keyInfo.keyToken);
        keyInfo.mode = LuaApiUtil.getInstance().getPrimaryMode();
        keyInfo.valid = true;
        APIKeyholder.getInstance().saveKeyInfo(keyInfo);
    }

}
