// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): builds the engine's directory configuration.
package com.talvetra.mls.global;

import android.content.Context;

import java.io.File;

public class LVConfigBuilder {
    private String rootDir, scriptDir, imageDir, cacheDir, resourceDir;

    public LVConfigBuilder(Context context) {
        rootDir = new File(context.getFilesDir(), "mls").getAbsolutePath();
    }

    public LVConfigBuilder f(String dir) {
        rootDir = dir;
        return this;
    }

    public LVConfigBuilder e(String dir) {
        scriptDir = dir;
        return this;
    }

    public LVConfigBuilder d(String dir) {
        imageDir = dir;
        return this;
    }

    public LVConfigBuilder b(String dir) {
        cacheDir = dir;
        return this;
    }

    public LVConfigBuilder c(String dir) {
        resourceDir = dir;
        return this;
    }

    public LuaViewConfig a() {
        return new LuaViewConfig(rootDir, scriptDir, imageDir, cacheDir, resourceDir);
    }
}
