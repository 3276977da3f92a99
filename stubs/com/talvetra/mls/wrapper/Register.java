// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the Java classes offered to Lua under their Lua names.
package com.talvetra.mls.wrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Register {
    private static final Map<String, Class<?>> CLASSES = new ConcurrentHashMap<>();

    public static UDHolder newUDHolderWithLuaClass(String luaName, Class<?> clz, boolean lazy) {
        return new UDHolder(luaName, clz, lazy);
    }

    public static void register(String luaName, Class<?> clz) {
        CLASSES.put(luaName, clz);
    }

    /** The class registered under a Lua name, or null. */
    public static Class<?> find(String luaName) {
        return CLASSES.get(luaName);
    }

    /** A userdata class: instances are made by Lua. */
    public static class UDHolder {
        public final String luaName;
        public final Class<?> clz;
        public final boolean lazy;

        public UDHolder(String luaName, Class<?> clz, boolean lazy) {
            this.luaName = luaName;
            this.clz = clz;
            this.lazy = lazy;
        }
    }

    /** A static bridge class. */
    public static class SHolder {
        public final String luaName;
        public final Class<?> clz;

        public SHolder(String luaName, Class<?> clz) {
            this.luaName = luaName;
            this.clz = clz;
        }
    }
}
