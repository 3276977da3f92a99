// Stand-in for the LuaJ fork's userdata whose Java object is kept alive by Java (not served).
package org.luaj.vm2;

public class JavaUserdata extends LuaUserdata {
    public JavaUserdata(Globals globals, Object javaUserdata) {
        super(globals, javaUserdata);
    }

    public JavaUserdata(long luaState, LuaValue[] values) {
        super(luaState, values);
    }
}
