// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the engine's entry: set up once through the MLSBuilder it hands out.
package com.talvetra.mls;

import android.content.Context;

import com.talvetra.mls.utils.AppContext;

public class MLSEngine {
    /** Debug mode: the engine logs its work. */
    public static boolean e;
    static volatile boolean initialized;

    public static MLSBuilder i(Context context, boolean debug) {
        AppContext.c(context);
        e = debug;
        return new MLSBuilder();
    }

    public static boolean isInit() {
        return initialized;
    }
}
