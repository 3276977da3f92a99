// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): asset scripts are read by the final step; this step passes the run on.
package com.talvetra.mls.lite.interceptor;

import com.talvetra.mls.lite.data.ScriptResult;

public class AssetsInterceptor implements Interceptor {
    @Override
    public ScriptResult a(Chain chain) throws Exception {
        return chain.a(chain.request());
    }
}
