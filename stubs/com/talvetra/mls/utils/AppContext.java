// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the application context the engine runs in.
package com.talvetra.mls.utils;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void c(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Context a() {
        return context;
    }

    /** The package name of the app. */
    public static String b() {
        return context.getPackageName();
    }
}
