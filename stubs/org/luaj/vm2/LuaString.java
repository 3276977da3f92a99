// Stand-in for the Lua string value of the Lua UI engine's JNI LuaJ fork (not served).
package org.luaj.vm2;

public class LuaString extends LuaValue {
    private LuaString(String s) {
        super(s);
    }

    public static LuaValue valueOf(String s) {
        return s == null ? Nil() : new LuaString(s);
    }
}
