// Stand-in for the Java-object userdata of the Lua UI engine's JNI LuaJ fork (not served).
package org.luaj.vm2;

public class LuaUserdata extends LuaValue {
    protected Globals globals;
    protected Object javaUserdata;

    public LuaUserdata(Globals globals, Object javaUserdata) {
        super(javaUserdata);
        this.globals = globals;
        this.javaUserdata = javaUserdata;
    }

    /** Created from Lua: the state is found by its id; subclasses make the Java object. */
    public LuaUserdata(long luaState, LuaValue[] values) {
        super(null);
        this.globals = Globals.getGlobalsByLState(luaState);
    }

    public Globals getGlobals() {
        return globals;
    }

    public Object getJavaUserdata() {
        return javaUserdata;
    }

    @Override
    public Object toJavaObject() {
        return javaUserdata;
    }

    @Override
    public boolean isNil() {
        return false;
    }

    public boolean __onLuaEq(Object other) {
        return equals(other);
    }
}
