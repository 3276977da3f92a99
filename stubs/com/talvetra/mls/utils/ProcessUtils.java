// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): which process the engine is in.
package com.talvetra.mls.utils;

import android.app.Application;
import android.content.Context;

public class ProcessUtils {
    /** Whether this is the app's main process (always true when checkMain is false). */
    public static boolean b(Context context, boolean checkMain) {
        return !checkMain || context.getPackageName().equals(Application.getProcessName());
    }
}
