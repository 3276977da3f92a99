/*
 * Keeps a device id in a static field. The listener registered by initDeviceSdk fills it
 * asynchronously, and getDeviceInfo passes it into Utils.initializeSdk. Because getQueryID
 * delivers the id through a callback, calling getDeviceInfo before that callback runs passes
 * whatever deviceId holds at that moment, possibly null.
 */
package com.talvetra.hdata.android;

import android.content.Context;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.talvetra.encrypt.MDString;
import com.talvetra.utils.device.Utils;
import com.talvetra.utils.tools.MLog;

public class MDevice {
    public static String deviceId;

    /**
     * Stores the id and returns the same argument, so it can be used inline.
     */
    public static String setDeviceId(String did) {
        deviceId = did;
        return did;
    }

    public static String getDeviceInfo(Context context, String appKey, String channel, String versionName, String versionCode, String api, String device) {
        try {
            // Any exception is printed and logged, and a decoded fallback string is returned
            // instead.
            return Utils.initializeSdk(context, appKey, channel, versionName, versionCode, api, device, 1, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.logError(e);
            return MDString.decode(new byte[]{});
        }
    }

    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * Failures during SDK setup are only printed, and deviceId then stays unchanged.
     */
    public static void initDeviceSdk(Context context, String uid) {
        try {
            Main.init(context, MDString.decode(new byte[]{}));
            Main.setConfig(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
            Main.setConfig(MDString.decode(new byte[]{}),
                    MDString.decode(new byte[]{}));
            Main.getQueryID(context, MDString.decode(new byte[]{}), MDString.decode(new byte[]{}), 1, new Listener() {
                @Override
                public void handler(String id) {
                    MDevice.setDeviceId(id);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
