// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): one run of a page's script: where it runs and the bundle (or load error) it runs.
package com.talvetra.mls.lite.data;

import android.content.Context;

import com.talvetra.mls.utils.ScriptLoadException;
import com.talvetra.mls.wrapper.ScriptBundle;

public class ScriptRequest {
    private final Context context;
    private final ScriptBundle bundle;
    private final ScriptLoadException error;

    public ScriptRequest(Context context, ScriptBundle bundle, ScriptLoadException error) {
        this.context = context;
        this.bundle = bundle;
        this.error = error;
    }

    public Context r() {
        return context;
    }

    /** The entry script, "" when the load failed. */
    public String p() {
        return bundle == null ? "" : bundle.getEntryPath();
    }

    public ScriptBundle getBundle() {
        return bundle;
    }

    public ScriptLoadException getError() {
        return error;
    }
}
