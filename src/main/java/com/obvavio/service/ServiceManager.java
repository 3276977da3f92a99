/*
 * Looks up system service binders by name through reflection on the framework's
 * android.os.ServiceManager.getService, and hands them out through small wrapper objects for the
 * "phone" and "window" services.
 */
package com.obvavio.service;

import android.os.IBinder;

/**
 * System services by their binders, from the framework's hidden android.os.ServiceManager.
 */
public class ServiceManager {
    private static final ServiceManager instance = new ServiceManager();

    public static ServiceManager getInstance() {
        return instance;
    }

    /**
     * Any failure, including the class or method being unavailable, returns null instead of
     * throwing.
     */
    static IBinder getService(String name) {
        try {
            return (IBinder) Class.forName("android.os.ServiceManager").getMethod("getService", String.class)
                    .invoke(null, name);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A new wrapper on each call; the wrapper does the binder lookup only when its getBinder is
     * called.
     */
    public WrapperTelephonyManager getTelephonyManager() {
        return new WrapperTelephonyManager();
    }

    public WrapperWindowManager getWindowManager() {
        return new WrapperWindowManager();
    }
}
