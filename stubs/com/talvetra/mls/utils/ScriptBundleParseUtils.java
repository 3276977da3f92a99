// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): makes a ScriptBundle from a page URL and its local entry file.
package com.talvetra.mls.utils;

import com.talvetra.mls.wrapper.ScriptBundle;

import java.io.File;

public class ScriptBundleParseUtils {
    private static final ScriptBundleParseUtils INSTANCE = new ScriptBundleParseUtils();

    public static ScriptBundleParseUtils getInstance() {
        return INSTANCE;
    }

    public ScriptBundle parseToBundle(String url, String localPath) throws ScriptLoadException {
        File entry = new File(localPath);
        if (!entry.isFile()) {
            throw new ScriptLoadException(ERROR.FILE_NOT_FOUND, new java.io.FileNotFoundException(localPath));
        }
        return new ScriptBundle(url, entry.getParent(), entry.getAbsolutePath());
    }
}
