// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): InitData in and out of an Intent's extras.
package com.talvetra.mls;

import android.os.Bundle;

public class MLSBundleUtils {
    private static final String KEY = "MLS_INIT_DATA";

    public static Bundle a(InitData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, data);
        return bundle;
    }

    public static InitData b(String url) {
        return new InitData(url);
    }

    public static InitData c(String url, boolean localFile) {
        InitData data = new InitData(url);
        data.localFile = localFile;
        return data;
    }

    public static InitData d(Bundle extras) {
        return extras == null ? null : (InitData) extras.getSerializable(KEY);
    }
}
