/*
 * Finds the running application context by reflection on the framework. It returns null, and an
 * empty package name, when that lookup fails for any reason.
 */
package com.galravan.photon.push.util;

import android.content.Context;

/**
 * The running application, found through the framework's ActivityThread.currentApplication().
 */
public class AppInfo {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getPackageName() {
        Context context = getContext();
        return context == null ? "" : context.getPackageName();
    }
}
