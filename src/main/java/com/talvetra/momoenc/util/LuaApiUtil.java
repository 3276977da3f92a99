/*
 * Lazily creates one shared LuaApiUtil with primary mode 1, backup mode 2 and a key from
 * Coded.generateKey(2, 1).
 */
package com.talvetra.momoenc.util;

import com.talvetra.momo.util.jni.Coded;

public class LuaApiUtil {
    public static LuaApiUtil instance;
    public static boolean initialized;
    public int primaryMode = 1;
    public int backupMode = 2;

    public byte[] key;

    public LuaApiUtil() {
        this.init();
    }

    public static LuaApiUtil getInstance() {
        synchronized(LuaApiUtil.class) {
            if(instance == null) {
                instance = new LuaApiUtil();
            }

            return instance;
        }
    }

    /**
     * Appends the first half of text, rounded down: "abcd" gives "abcdab" and "abc" gives "abca".
     */
    public String appendHalf(String text) {
        return text + text.substring(0, text.length() / 2);
    }

    public final byte[] generateKey() {
        return Coded.getInstance().generateKey(2, 1);
    }

    public int getPrimaryMode() {
        return this.primaryMode;
    }

    /**
     * When key is null, each call generates a new key without storing it, so successive calls can
     * return different keys.
     */
    public byte[] getKey() {
        byte[] result;
        if(this.key != null) {
            result = this.key;
        } else {
            result = this.generateKey();
        }

        return result;
    }

    public int getBackupMode() {
        return this.backupMode;
    }

    /**
     * The flag is static, so only the first instance ever constructed sets the key. Any later
     * instance keeps key null and relies on the fallback in getKey.
     */
    public final synchronized void init() {
        if(!initialized) {
            initialized = true;
            this.primaryMode = 1;
            this.backupMode = 2;
            this.key = this.generateKey();
        }

    }
}
