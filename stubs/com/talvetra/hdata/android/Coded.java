/*
 * Stands in for the device SDK's native library "smses" (Coded.doCommand: 102 encrypts the device
 * payload, 104 decodes the built-in config, such as the upload URL). No native code runs in this
 * host and its built-in values are not rebuilt: every command answers empty bytes. It replaces the
 * source's JNI class of the same name, which stays out of the build.
 */
package com.talvetra.hdata.android;

public class Coded {

    public static byte[] doCommand(byte[] src, int command) {
        return new byte[0];
    }
}
