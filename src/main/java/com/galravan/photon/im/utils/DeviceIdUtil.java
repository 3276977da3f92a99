package com.galravan.photon.im.utils;

import android.content.Context;

import com.mm.mdata.MData;

public class DeviceIdUtil {

    /**
     * Returns whatever MData.getDeviceId gives for this context, unchanged.
     */
    public static String getDeviceId(Context context) {
        return MData.getDeviceId(context);
    }

}
