package com.talvetra.momo.mulog;

import android.content.Context;

/**
 * The log kit's context and config, set by MULog.init.
 */
public class MULogKit {
    static Context context;
    static MULogConfig config;

    public static Context getContext() {
        return context;
    }

    public static MULogConfig getConfig() {
        return config;
    }
}
