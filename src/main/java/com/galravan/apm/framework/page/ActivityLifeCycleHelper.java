/*
 * Registers activity lifecycle listeners without needing a Context. The Application is looked up
 * by reflection on each call, and when the lookup fails the listener is not registered and no
 * error is reported.
 */
package com.galravan.apm.framework.page;

import android.app.Application;

/**
 * Registers activity lifecycle listeners on the running Application, found through the framework's
 * ActivityThread.currentApplication().
 */
public class ActivityLifeCycleHelper {

    public static void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        Application application = currentApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
