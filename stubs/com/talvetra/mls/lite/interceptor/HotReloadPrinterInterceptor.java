// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): hot-reload logging is off; this step passes the run on.
package com.talvetra.mls.lite.interceptor;

import com.talvetra.mls.lite.data.ScriptResult;

public class HotReloadPrinterInterceptor implements Interceptor {
    @Override
    public ScriptResult a(Chain chain) throws Exception {
        return chain.a(chain.request());
    }
}
