// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the engine's main-thread helper.
package com.talvetra.mls.utils;

import android.os.Looper;

public class MainThreadExecutor {
    /** Whether the caller runs on the main thread. */
    public static boolean d() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
