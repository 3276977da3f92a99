/*
 * Stands in for the API-crypto native library's key parts (Codec). The native returns parts of its
 * built-in keys; this host has none, so it answers stand-in parts of the same shape (hfdwefher: 16
 * characters, used as an AES IV; c: a 4-character part named by its argument).
 */
package com.talvetra.momo.util.jni;

public class Codec {

    public static String hfdwefher() {
        return "standin-iv-16chr";
    }

    public static String c(String name) {
        return Coded.md5Hex(("part:" + name).getBytes()).substring(0, 4);
    }
}
