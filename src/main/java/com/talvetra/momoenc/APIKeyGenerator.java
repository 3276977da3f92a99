/*
 * Builds a new token and digest from a native call that gets LuaApiUtil's key, and stores both as
 * Base64. It then derives an 8-character prefix from the digest, and an AES key string from a
 * given secret.
 */
package com.talvetra.momoenc;

import com.talvetra.mmutil.Base64;
import com.talvetra.mmutil.StringUtils;
import com.talvetra.mmutil.log.Log4Android;
import com.talvetra.momo.util.jni.Coded;
import com.talvetra.momoenc.util.LuaApiUtil;

public class APIKeyGenerator {

    public int luaVersion;
    public String keyDigest = null;
    public String keyToken;

    /**
     * Passes the Base64 input through decode and encode, then hands it to LuaApiUtil.appendHalf.
     * Empty or undecodable input gives an empty string, because decode errors are swallowed.
     */
    public String deriveAesKey(String luaParts) {
        try {
            byte[] bytes = Base64.decode(luaParts.getBytes());
            if (bytes != null && bytes.length > 0) {
                String s = Base64.encode(bytes);
                String encryptKey = LuaApiUtil.getInstance().appendHalf(s);
                Log4Android.getInstance().print("@@@@@@@@@@@@ APIKeyGenerator getAesKey derived");
                return encryptKey;
            }
        } catch (Exception ec) {
            // falls through to an empty key
        }

        return "";
    }

    public String getKeyPrefix() {
        if (StringUtils.isEmpty(keyDigest)) {
            return "";
        }
        // Uses the same 8-character hash prefix as APIKeyholder.toKeyHash, and is empty until
        // generate() sets the digest.
        return StringUtils.hash(keyDigest).substring(0, 8);
    }

    public String getKeyDigest() {
        return keyDigest;
    }

    public int getLuaVersion() {
        return luaVersion;
    }

    public String getKeyToken() {
        return keyToken;
    }

    /**
     * Must run before the getters return a key. If the Base64 encoding throws, the error is only
     * logged and the fields keep their earlier values.
     */
    public void generate() {
        this.luaVersion = LuaApiUtil.getInstance().getBackupMode();

        byte[] tokenBuf = new byte[24];
        byte[] digestBuf = new byte[Coded.getInstance().d(0, 6)];
        byte[] key = LuaApiUtil.getInstance().getKey();

        Coded.getInstance().c(tokenBuf, key, key.length, digestBuf);

        try {
            this.keyToken = Base64.encode(tokenBuf);
            this.keyDigest = Base64.encode(digestBuf);
        } catch (Exception ec) {
            Log4Android.getInstance().printError(ec);
        }
    }
}
