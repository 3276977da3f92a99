/*
 * Turns a string into its MD5 digest as 32 lower-case hex characters, two per byte.
 */
package com.galravan.photon.im.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" if the digest is unavailable.
     */
    public static String getMD5(String text) {
        // Any exception is caught and ends in the empty string, a null text failing in getBytes
        // included.
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps a negative byte from printing sign-extended, so -1
                // becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
