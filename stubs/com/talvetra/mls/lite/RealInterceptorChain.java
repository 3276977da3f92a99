// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): runs a script run's steps in order.
package com.talvetra.mls.lite;

import com.talvetra.mls.lite.data.ScriptRequest;
import com.talvetra.mls.lite.data.ScriptResult;
import com.talvetra.mls.lite.interceptor.Interceptor;

import java.util.List;

public class RealInterceptorChain implements Interceptor.Chain {
    private final LuaClient client;
    private final List<Interceptor> interceptors;
    private final int index;
    private final ScriptRequest request;
    private final ScriptRequest call;

    RealInterceptorChain(LuaClient client, List<Interceptor> interceptors, int index, ScriptRequest request, ScriptRequest call) {
        this.client = client;
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.call = call;
    }

    @Override
    public ScriptRequest request() {
        return request;
    }

    @Override
    public ScriptResult a(ScriptRequest request) throws Exception {
        if (index >= interceptors.size()) throw new AssertionError("no step made a result");
        return interceptors.get(index).a(new RealInterceptorChain(client, interceptors, index + 1, request, call));
    }

    @Override
    public ScriptRequest call() {
        return call;
    }

    /** The client, which hears of failed runs. */
    public LuaClient d() {
        return client;
    }
}
