/*
 * Holds the one process-wide Context that the collectors read; it stays null until setContext is
 * called.
 */
package com.obvavio.tools;

import android.content.Context;

/**
 * The context the collectors read from.
 */
public class MContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        // Keeps the application context when there is one, so an Activity passed in is not held; a
        // null ctx clears the field.
        context = ctx == null || ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
    }
}
