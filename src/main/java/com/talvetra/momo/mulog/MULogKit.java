/*
 * Holds the context and config the logging library runs with, as volatile static fields behind two
 * getters.
 */
package com.talvetra.momo.mulog;

import android.content.Context;

/**
 * What MULog was started with.
 */
public class MULogKit {
    static volatile Context context;
    static volatile MULogConfig config;

    public static Context getContext() {
        return context;
    }

    public static MULogConfig getConfig() {
        return config;
    }
}
