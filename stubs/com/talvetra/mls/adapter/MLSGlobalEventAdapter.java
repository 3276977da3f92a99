// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the app's global event bus seen from Lua.
package com.talvetra.mls.adapter;

import com.talvetra.mls.utils.LVCallback;

import java.util.Map;

public interface MLSGlobalEventAdapter {
    /** Posts an event to the named environments. */
    void a(String event, String[] envs, Map<Object, Object> msg);

    /** Removes listeners of an event (all of them when none is given). */
    void b(String event, LVCallback... callbacks);

    /** Adds a listener. */
    void c(String event, LVCallback callback);

    /** Adds a listener once. */
    void d(String event, LVCallback callback);
}
