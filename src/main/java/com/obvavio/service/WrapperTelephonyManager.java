package com.obvavio.service;

import android.os.IBinder;

public class WrapperTelephonyManager {
    /** The binder of the "phone" service; null when it cannot be had. */
    public IBinder getBinder() {
        return ServiceManager.getService("phone");
    }
}
