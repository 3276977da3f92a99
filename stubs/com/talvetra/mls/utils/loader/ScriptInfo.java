// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): one request to load a page's script; the reader answers through its callback.
package com.talvetra.mls.utils.loader;

import com.talvetra.mls.InitData;
import com.talvetra.mls.utils.ScriptLoadException;
import com.talvetra.mls.wrapper.ScriptBundle;

public class ScriptInfo {
    public final InitData initData;
    /** A local script path (hot reload) that wins over the URL. */
    public String d;
    private int loadType;
    private Callback callback;

    public ScriptInfo(InitData initData) {
        this.initData = initData;
    }

    public ScriptInfo c(Callback callback) {
        this.callback = callback;
        return this;
    }

    public Callback getCallback() {
        return callback;
    }

    public String getPath() {
        return d;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public interface Callback {
        void onSuccess(ScriptBundle bundle);

        void onFailure(ScriptLoadException e);
    }
}
