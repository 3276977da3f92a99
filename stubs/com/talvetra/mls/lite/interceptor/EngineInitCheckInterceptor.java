// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): refuses to run a script before the engine is set up.
package com.talvetra.mls.lite.interceptor;

import com.talvetra.mls.MLSEngine;
import com.talvetra.mls.lite.data.ScriptResult;
import com.talvetra.mls.utils.ERROR;
import com.talvetra.mls.utils.ScriptLoadException;

public class EngineInitCheckInterceptor implements Interceptor {
    @Override
    public ScriptResult a(Chain chain) throws Exception {
        if (!MLSEngine.isInit()) {
            throw new ScriptLoadException(ERROR.ENGINE_NOT_INIT, new IllegalStateException("MLSEngine not set up"));
        }
        return chain.a(chain.request());
    }
}
