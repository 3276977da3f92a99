/*
 * Keeps the first Context passed to init in a static field for getContext. md5 hashes a string's
 * default-charset bytes and returns 32 lowercase hex digits, or null if MD5 is unavailable.
 */
package com.talvetra.obvavio;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MContext {

    public static Context context;

    /**
     * 字符串的MD5摘要（十六进制小写）
     */

    public static String md5(String str) {

        try {

            //   1、拿到一个MD5转换器
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            //   2、输入的字符串转换成字节数组
            byte[] inputByteArray = str.getBytes();
            //   3、字符数组经过MD5  转换
            byte[] resultByteArray = messageDigest.digest(inputByteArray);
            return byteArrayToHex(resultByteArray);
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    /**
     * byte[] to Hex
     */
    private static String byteArrayToHex(byte[] byteArr) {
        StringBuilder sb = new StringBuilder();

        for (byte aByteArr : byteArr) {

            // Masking with 0xFF stops negative bytes from sign-extending: byte -1 becomes 255,
            // which gives "ff".
            int i = aByteArr & 0xFF;
            String hexStr = Integer.toHexString(i);

            // Pads single-digit values so each byte yields two characters; 0x0A gives "a", which
            // becomes "0a".
            if (hexStr.length() == 1) {
                hexStr = 0 + hexStr;
            }

            sb.append(hexStr);
        }

        return sb.toString();
    }

    public static void init(Context context) {
        // Only the first non-null Context is kept, and later calls have no effect.
        if (MContext.context == null) {
            MContext.context = context;
        }
    }

    /**
     * 获取上下文
     */
    public static Context getContext() {
        return MContext.context;
    }
}
