package com.talvetra.momoenc.util;

import java.security.MessageDigest;

public class EncUtils {

    /** The AES key for a text key: the first 16 bytes of its MD5. */
    public static byte[] getKeyBytes(String key) throws Exception {
        return MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
    }

    /** Lower-case hex MD5 of the text. */
    public static String md5(String text) {
        try {
            return toHex("", MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    /** The bytes in hex, each preceded by the separator. */
    public static String toHex(String separator, byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(separator).append(String.format("%02x", b & 0xff));
            }
        }
        return sb.toString();
    }
}
