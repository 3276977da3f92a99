// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): finds a page's script and answers through the ScriptInfo's callback.
package com.talvetra.mls.adapter;

import com.talvetra.mls.utils.loader.ScriptInfo;

public interface ScriptReader {
    void load(ScriptInfo scriptInfo);

    String version();
}
