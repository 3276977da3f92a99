// Stand-in for the script error kinds of the Lua UI engine's JNI LuaJ fork (not served).
package org.luaj.vm2;

public enum ErrorType {
    log,
    require,
    runtime
}
