// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): resolves the shared script packages a page depends on.
package com.talvetra.mls.adapter.dependence;

import com.talvetra.mls.utils.ScriptLoadException;
import com.talvetra.mls.wrapper.ScriptBundle;

public interface DependenceFetcher {
    void dispatch(ScriptBundle bundle) throws ScriptLoadException;
}
