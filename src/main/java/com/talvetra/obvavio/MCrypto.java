/*
 * Encrypts and decrypts strings through MNative using one of two keys. The first is a uuid from
 * MNative.requestUuid, kept in memory and in the "ssconfig" preferences. The second is a secret
 * key loaded by init, which must run first because it also stores the Context that sendAndSaveUuid
 * uses. encrypt and decrypt use the uuid, while the Hash variants use the MD5 hex of the secret
 * key. All four return null on null input, a missing key or any exception, and pass the exception
 * to MLog.
 */
package com.talvetra.obvavio;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvetra.obvavio.jni.MNative;

public class MCrypto {
    public static MCrypto instance;
    public static String secretKey;
    public static String uuid;

    /**
     * 获得单例
     */
    public static MCrypto getInstance() {
        // The MNative class lock is shared with init, so instance creation and key loading cannot
        // interleave.
        synchronized (MNative.class) {
            if (instance == null) {
                instance = new MCrypto();
            }
        }
        return instance;
    }

    /**
     * 读取秘钥
     */
    public static void init(Context context) {
        synchronized (MNative.class) {
            MContext.init(context);
            // secretKey is static, so it is shared by every MCrypto reference and replaced on each
            // init call.
            secretKey = MNative.getInstance().loadSecretKey();
        }
    }

    /**
     * Stores whatever requestUuid returns, including null, and returns true whenever it completes.
     */
    public boolean sendAndSaveUuid(String request, String fingerprint) {
        String uuid = MNative.getInstance().requestUuid(getSecretKey(), request, fingerprint);
        // Uses the Context saved by MContext.init, so init must have run first.
        saveUuid(MContext.getContext(), uuid);
        return true;
    }

    public synchronized String encrypt(Context context, String str) {
        try {
            String uuid = readUuid(context);

            if (uuid == null || str == null) {
                return null;
            } else {
                return MNative.getInstance().encrypt(str, uuid);
            }
        } catch (Exception e) {
            MLog.logError(e);
            return null;
        }
    }

    public synchronized String decrypt(Context context, String str) {
        try {
            String uuid = readUuid(context);
            if (uuid == null || str == null) {
                return null;
            } else {
                String result = null;
                // Tries decryption at most twice and returns the first non-null result, or null if
                // both attempts fail.
                for (int i = 0; i < 2; i++) {
                    result = MNative.getInstance().decrypt(str, uuid);
                    if (result != null) {
                        break;
                    }
                }
                return result;
            }


        } catch (Exception e) {
            MLog.logError(e);
            return null;
        }
    }

    public synchronized String encryptWithHash(String str) {
        try {
            if (secretKey == null || str == null) {
                return null;
            }
            // The key passed to MNative is the 32-character MD5 hex of the secret key, not the
            // secret key itself.
            String keyMd5 = MContext.md5(secretKey).toLowerCase();
            return MNative.getInstance().encrypt(str, keyMd5);
        } catch (Exception e) {
            MLog.logError(e);
            return null;
        }
    }

    public synchronized String decryptWithHash(String str) {
        try {
            if (secretKey == null || str == null) {
                return null;
            }
            String keyMd5 = MContext.md5(secretKey);
            return MNative.getInstance().decrypt(str, keyMd5);
        } catch (Exception e) {
            MLog.logError(e);
            return null;
        }
    }

    /**
     * 获取密钥
     */
    public String getSecretKey() {
        return this.secretKey;
    }

    /**
     * Prefers the static uuid set by saveUuid. Otherwise it reads preferences, where an absent
     * entry or a stored "error" yields null; a value read this way is not cached.
     */
    public String readUuid(Context context) {
        if (this.uuid != null) {
            return this.uuid;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("ssconfig", Context.MODE_PRIVATE);
        String uuid = sharedPreferences.getString("uuid", "error");
        if (uuid.equals("error")) {
            return null;
        } else {
            return uuid;
        }
    }

    /**
     * The in-memory uuid is set before commit, so readUuid returns the new value even if the write
     * fails.
     */
    public final void saveUuid(Context context, String uuid) {
        this.uuid = uuid;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ssconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("uuid", uuid);
        editor.commit();
    }
}
