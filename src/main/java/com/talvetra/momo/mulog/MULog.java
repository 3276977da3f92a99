package com.talvetra.momo.mulog;

import android.app.Application;

/**
 * The business log: set up once; log requests are sent through the config's requester.
 */
public class MULog {
    public static void init(Application context, MULogConfig config) {
        MULogKit.context = context;
        MULogKit.config = config;
    }

    /** Same as init. */
    public static void b(Application context, MULogConfig config) {
        init(context, config);
    }
}
