// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the engine's directories.
package com.talvetra.mls.global;

import java.io.File;

public class LuaViewConfig {
    private static LuaViewConfig current;

    final String rootDir, scriptDir, imageDir, cacheDir, resourceDir;

    LuaViewConfig(String rootDir, String scriptDir, String imageDir, String cacheDir, String resourceDir) {
        this.rootDir = rootDir;
        this.scriptDir = scriptDir;
        this.imageDir = imageDir;
        this.cacheDir = cacheDir;
        this.resourceDir = resourceDir;
    }

    /** The configuration the engine was set up with (null before). */
    public static LuaViewConfig b() {
        return current;
    }

    public static void set(LuaViewConfig config) {
        current = config;
    }

    /** The directory scripts and projects are kept in. */
    public File e() {
        return new File(scriptDir != null ? scriptDir : rootDir);
    }
}
