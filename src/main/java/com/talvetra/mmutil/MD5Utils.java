/*
 * Computes MD5 hex digests. getFileMD5 streams a file through the digest in 8 KB chunks, and toHex
 * formats the digest bytes; StringUtils.hash also uses toHex.
 */
package com.talvetra.mmutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5Utils {

    /** Lower-case hex MD5 of the file at the path. */
    public static String getFileMD5(String path) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(new File(path));
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
        } finally {
            IOUtils.closeQuietly(in);
        }
        return toHex(md.digest());
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two lower-case hex digits, high nibble first. Masking with 0xf drops
            // the sign, so byte -1 becomes "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
