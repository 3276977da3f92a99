// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): script load error kinds.
package com.talvetra.mls.utils;

public enum ERROR {
    FILE_NOT_FOUND(-1),
    READ_FILE_FAILED(-2),
    ENGINE_NOT_INIT(-3);

    public final int code;

    ERROR(int code) {
        this.code = code;
    }
}
