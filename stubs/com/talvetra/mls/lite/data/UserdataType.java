// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): how bridges' userdata are made.
package com.talvetra.mls.lite.data;

public enum UserdataType {
    ONLY_FULL,
    ONLY_LIGHT,
    FULL_AND_LIGHT
}
