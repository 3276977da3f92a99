/*
 * Stand-in for the MSA device-id SDK (com.bun.miitmdid.core.MdidSdkHelper). No device here gives
 * an OAID: init answers the SDK's "device not supported" code and never calls back, so the caller
 * falls back to its own id.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
