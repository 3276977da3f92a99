// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): turns Lua values into the Java objects bridges take.
package com.talvetra.mls.wrapper;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;

public class Translator {
    private static final Translator INSTANCE = new Translator();

    public static Translator b(Globals globals) {
        return INSTANCE;
    }

    /** The Java object value carries if it is of the class, else null. */
    @SuppressWarnings("unchecked")
    public <T> T j(LuaValue value, Class<T> clz) {
        Object o = value == null ? null : value.toJavaObject();
        return clz.isInstance(o) ? (T) o : null;
    }
}
