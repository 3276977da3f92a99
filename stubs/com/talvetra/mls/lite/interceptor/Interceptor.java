// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): one step of a script run; the chain runs the steps after it.
package com.talvetra.mls.lite.interceptor;

import com.talvetra.mls.lite.data.ScriptRequest;
import com.talvetra.mls.lite.data.ScriptResult;

public interface Interceptor {
    ScriptResult a(Chain chain) throws Exception;

    interface Chain {
        ScriptRequest request();

        /** Runs the next steps with a request. */
        ScriptResult a(ScriptRequest request) throws Exception;

        /** The request the run started with. */
        ScriptRequest call();
    }
}
