// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): script load flags.
package com.talvetra.mls.utils.loader;

public class LoadTypeUtils {
    public static int add(int type, int flag) {
        return type | flag;
    }

    public static boolean has(int type, int flag) {
        return (type & flag) == flag;
    }
}
