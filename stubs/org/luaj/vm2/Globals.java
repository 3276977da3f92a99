// Stand-in for the Lua state of the Lua UI engine's JNI LuaJ fork (not served). No Lua runs here:
// a state is a handle that bridges reach their page through (m0) and that the engine finds by id.
package org.luaj.vm2;

import android.os.Process;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Globals extends LuaValue {
    private static final Map<Long, Globals> STATES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_STATE = new AtomicLong(1);

    public final long L;

    private Globals() {
        super(null);
        L = NEXT_STATE.getAndIncrement();
    }

    public static Globals createLState() {
        Globals g = new Globals();
        STATES.put(g.L, g);
        return g;
    }

    public static Globals getGlobalsByLState(long L) {
        return STATES.get(L);
    }

    /** Whether the VM runs as a 32-bit process. */
    public static boolean w0() {
        return !Process.is64Bit();
    }

    public void setJavaUserdata(Object userdata) {
        value = userdata;
    }

    /** The object the page bound to this state (its LuaViewManager). */
    public Object m0() {
        return value;
    }

    public boolean isDestroyed() {
        return !STATES.containsKey(L);
    }

    public void destroy() {
        STATES.remove(L);
    }
}
