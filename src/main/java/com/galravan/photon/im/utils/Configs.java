/*
 * Constants holding the SDK's version name and numeric version code.
 */
package com.galravan.photon.im.utils;

public class Configs {
    public static final String SDK_VERSION_NAME = "0.0.2";
    public static final int SDK_VERSION_CODE = 2;
}
