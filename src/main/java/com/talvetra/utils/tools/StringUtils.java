/*
 * Null-tolerant helpers turn byte arrays into Strings with the platform default charset and test
 * for null or zero-length strings.
 */
package com.talvetra.utils.tools;

import com.talvetra.encrypt.MDString;

public class StringUtils {
    public static String bytesToString(byte[] b){
        return b!=null?new String(b):"";
    }

    public static String bytesToStringOrDefault(byte[] b){
        return b!=null?new String(b):MDString.decode(new byte[]{});
    }

    public static boolean isEmpty(String str){
        return str==null || str.length()<=0;
    }
}
