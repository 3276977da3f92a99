// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): a failed script load.
package com.talvetra.mls.utils;

public class ScriptLoadException extends Exception {
    private final int code;

    public ScriptLoadException(ERROR error, Throwable cause) {
        this(error.code, error.name() + (cause == null ? "" : ": " + cause.getMessage()), cause);
    }

    public ScriptLoadException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
