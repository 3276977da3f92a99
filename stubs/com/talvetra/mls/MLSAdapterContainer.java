// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the adapters the app plugs into the engine.
package com.talvetra.mls;

import com.talvetra.mls.adapter.MLSEmptyViewAdapter;
import com.talvetra.mls.adapter.MLSGlobalEventAdapter;
import com.talvetra.mls.adapter.MLSToastAdapter;
import com.talvetra.mls.provider.ImageProvider;

public class MLSAdapterContainer {
    static MLSEmptyViewAdapter emptyViewAdapter = new MLSEmptyViewAdapter.Default();
    static MLSToastAdapter toastAdapter = new MLSToastAdapter.Default();
    static ImageProvider imageProvider;
    static MLSGlobalEventAdapter globalEventAdapter;

    public static MLSEmptyViewAdapter b() {
        return emptyViewAdapter;
    }

    public static MLSToastAdapter s() {
        return toastAdapter;
    }

    public static ImageProvider getImageProvider() {
        return imageProvider;
    }

    public static MLSGlobalEventAdapter getGlobalEventAdapter() {
        return globalEventAdapter;
    }
}
