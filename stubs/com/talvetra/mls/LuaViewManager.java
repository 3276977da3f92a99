// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): what a page's Lua state is bound to.
package com.talvetra.mls;

import android.content.Context;

import org.luaj.vm2.Globals;

public class LuaViewManager {
    public final Context a;
    public final Globals globals;

    public LuaViewManager(Context context, Globals globals) {
        this.a = context;
        this.globals = globals;
        globals.setJavaUserdata(this);
    }
}
