package com.obvavio.service;

import android.os.IBinder;

public class WrapperWindowManager {
    /** The binder of the "window" service; null when it cannot be had. */
    public IBinder getBinder() {
        return ServiceManager.getService("window");
    }
}
