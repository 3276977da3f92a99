// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): a Lua function handed to Java.
package com.talvetra.mls.utils;

public interface LVCallback {
    boolean call(Object... params);
}
