/*
 * Holds the process-wide API key state in one lazily created instance: key records by hash, the
 * current hash, a session id and per-API tokens. On construction it reads an AES-encrypted, Base64
 * JSON record from the file .ck_os and makes it current if its hash is confirmed. persistKeyInfo
 * writes records back in the same format, with a file key from buildKeyMaterial. Tokens are read
 * through an in-memory cache backed by a SharedPreferences wrapper.
 */
package com.talvetra.momoenc;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.talvetra.mmutil.Base64;
import com.talvetra.mmutil.IOUtils;
import com.talvetra.mmutil.StringUtils;
import com.talvetra.momo.util.jni.Codec;
import com.talvetra.momoenc.util.AES;
import com.talvetra.momoenc.util.LuaApiUtil;
import com.talvetra.momoenc.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class APIKeyholder {

    public static APIKeyholder instance;

    /**
     * Synchronized on the class so that concurrent first calls create only one instance. After
     * clearAll sets it to null, the next call builds a new one, which reloads from .ck_os.
     */
    public static APIKeyholder getInstance() {
        synchronized (APIKeyholder.class) {
            if (instance == null) {
                instance = new APIKeyholder();
            }
            return instance;
        }
    }

    /**
     * The hash, public key, server secret, key version and confirmation flag go to and from
     * .ck_os, while aesKey and luaVersion are recomputed on load.
     */
    public static class APIKeyInfo {
        public String aesKey;
        public String localPublicKey;
        public String localPublicKeyHash;
        public String serverSecret;
        public int luaVersion = 1;
        public int keyVersion = 1;
        public boolean hashConfirmed = false;
        public String keyDigest;
        public String keyPrefix;
        public String keyToken;
        public int mode;
        public boolean valid;

        @Override
        public String toString() {
            return "[APIKeyInfo localPublicKey:" + localPublicKey + " localPublicKeyHash:" + localPublicKeyHash + " luaVersion:" + luaVersion + "  spk:" + keyVersion + "]";
        }
    }

    /**
     * Static and shared, so the session id outlives clearAll and any new instance.
     */
    public static String sessionId;

    private static final SecureRandom SESSION_RANDOM = new SecureRandom();

    public String publicKey;
    public String signingKey;
    public String aesKey;
    /**
     * Keyed by the 8-character public key hash, and currentKeyHash chooses the record that is in
     * use.
     */
    public Map<String, APIKeyInfo> keyInfoByHost = new HashMap<>();
    public SharedPreferencesUtil prefs;
    public Map<String, String> tokenCache = new ConcurrentHashMap<>();
    public String currentKeyHash = null;

    public APIKeyholder() {
        prefs = SharedPreferencesUtil.create(EncManager.appContext, "api_key_holder_6.5.1");
        APIKeyInfo info = loadLocalKeyInfo();
        MDLog.d("momoenc", "@@@@@@@@@@ APIKeyholder getlocalresult :" + info);

        if (info != null) {
            String keyHash = info.localPublicKeyHash;
            keyInfoByHost.put(keyHash, info);
            currentKeyHash = keyHash;
        }
    }

    public void clearAll() {
        keyInfoByHost.clear();
        prefs.clear();
        instance = null;
    }

    public String generateSessionId() {
        // For example, a clock ending in 042517 gives 42517, which is below 100000 and becomes
        // 142517. With seed 4821 the id is 1425174821, always 6 digits plus 4.
        long cur = System.currentTimeMillis() % 1000000L;
        if (cur < 100000L) {
            cur += 100000L;
        }

        int seed = SESSION_RANDOM.nextInt(9000) + 1000;//1000~9999
        sessionId = cur + "" + seed;

        return sessionId;
    }

    public String getSessionId() {
        if (StringUtils.isEmpty(sessionId)) {
            return generateSessionId();
        }
        return sessionId;

    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getSigningKey() {
        return signingKey;
    }

    public APIKeyInfo getCurrentKeyInfo() {
        if (StringUtils.isEmpty(currentKeyHash)) {
            return null;
        }

        return keyInfoByHost.get(currentKeyHash);
    }


    public final String buildKeyMaterial() {
        // The same string must come out at load and at save, or the stored record cannot be
        // decrypted.
        return getNativeSegment() + getLookupSegment() + getNativeSegment();
    }

    public final String getNativeSegment() {
        String keyPart = Codec.hfdwefher();
        // Values of six or fewer characters give "_", and longer ones give their characters at
        // indexes 2 to 5.
        if (TextUtils.isEmpty(keyPart) || keyPart.length() <= 6) {
            return "_";
        }
        return keyPart.substring(2, 6);
    }

    public final String getLookupSegment() {
        return Codec.c("gpuj");
    }

    public String getAesKey() {
        return aesKey;
    }

    public final String toKeyHash(String publicKeyOrToken) {
        if (StringUtils.isEmpty(publicKeyOrToken)) {
            return "";
        }
        // Empty input maps to "", so an empty key never gets a hash.
        return StringUtils.hash(publicKeyOrToken).substring(0, 8);
    }

    public APIKeyInfo loadLocalKeyInfo() {
        try {
            File f = new File(EncManager.appContext.getFilesDir(), ".ck_os");
            if (f.exists()) {
                String pickContent = IOUtils.readString(new FileInputStream(f));
                String key = buildKeyMaterial();
                pickContent = AES.getInstance().decrypt(pickContent, key);
                byte[] b = Base64.decode(pickContent.getBytes());
                String jsonStr = new String(b);
                JSONObject json = new JSONObject(jsonStr);

                APIKeyInfo keyInfo = new APIKeyInfo();
                keyInfo.localPublicKeyHash = json.getString("_h");
                keyInfo.localPublicKey = json.getString("_p");
                keyInfo.serverSecret = json.getString("_s");
                keyInfo.keyVersion = json.getInt("_sv");
                keyInfo.hashConfirmed = json.getBoolean("_hc");

                // A record is used only if its hash and key are non-empty and hashConfirmed is
                // set. Any read, decrypt or parse error is logged and returns null, so the
                // constructor leaves currentKeyHash unset.
                if (!TextUtils.isEmpty(keyInfo.localPublicKeyHash) && !TextUtils.isEmpty(keyInfo.localPublicKey) && keyInfo.hashConfirmed) {
                    APIKeyGenerator apiKeyGenerator = new APIKeyGenerator();
                    // aesKey and luaVersion are not stored, so they are rebuilt from the server
                    // secret and the primary Lua mode.
                    keyInfo.aesKey = apiKeyGenerator.deriveAesKey(keyInfo.serverSecret);
                    keyInfo.luaVersion = LuaApiUtil.getInstance().getPrimaryMode();
                    return keyInfo;
                }
            }
        } catch (Throwable e) {
            MDLog.printErrStackTrace("momoenc", e, null);
        }
        return null;
    }

    public String peekSessionId() {
        return sessionId;
    }

    public String getToken(String api) {
        String token = "";
        // The first lookup of an API reads prefs and caches the result even if it is empty. Later
        // lookups skip prefs until saveToken replaces the entry.
        if (tokenCache.containsKey(api)) {
            token = tokenCache.get(api);
        } else {
            token = prefs.getString(api, "");
            tokenCache.put(api, token);
        }
        MDLog.d("momoenc", "getToken %s -- %s", api, token);

        return token;
    }

    public void saveKeyInfo(APIKeyInfo keyInfo) {
        storeKeyInfo(keyInfo, true);
    }

    public void storeKeyInfo(APIKeyInfo keyInfo, boolean persist) {
        if (keyInfo == null || StringUtils.isEmpty(keyInfo.localPublicKey)) {
            return;
        }
        // The hash is recomputed from localPublicKey and written back into the record, replacing
        // any hash the caller set. The record then becomes current.
        String publicKeyHash = keyInfo.localPublicKeyHash = toKeyHash(keyInfo.localPublicKey);
        keyInfoByHost.put(publicKeyHash, keyInfo);
        currentKeyHash = keyInfo.localPublicKeyHash;
        if (persist) {
            persistKeyInfo(keyInfo);
        }
    }

    public void persistKeyInfo(APIKeyInfo keyInfo) {
        if (keyInfo == null) {
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("_h", keyInfo.localPublicKeyHash);
            json.put("_p", keyInfo.localPublicKey);
            json.put("_s", keyInfo.serverSecret);
            json.put("_sv", keyInfo.keyVersion);
            json.put("_hc", keyInfo.hashConfirmed);

            // Does the steps of loadLocalKeyInfo in reverse (JSON, then Base64, then AES with
            // buildKeyMaterial) and overwrites .ck_os. Errors are logged and not rethrown.
            String pickContent = Base64.encode(json.toString().getBytes());
            String key = buildKeyMaterial();
            pickContent = AES.getInstance().encrypt(pickContent, key);

            FileOutputStream fileOutputStream = new FileOutputStream(new File(EncManager.appContext.getFilesDir(), ".ck_os"));
            try {
                fileOutputStream.write(pickContent.getBytes());
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

        } catch (Throwable e) {
            MDLog.printErrStackTrace("momoenc", e, null);
        }

    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setSigningKey(String signingKey) {
        this.signingKey = signingKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }


    public void saveToken(String api, String token) {
        tokenCache.put(api, token);

        // An empty token removes the prefs entry but stays cached as empty in memory.
        if (!TextUtils.isEmpty(token)) {
            prefs.putString(api, token);
        } else {
            prefs.remove(api);
        }
    }
}
