// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the Lua side of the Navigator bridge.
package com.talvetra.mls.fun.lt;

import com.talvetra.mls.wrapper.Translator;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaUserdata;
import org.luaj.vm2.LuaValue;

import java.util.Map;

public class SINavigator_udwrapper extends LuaUserdata {
    public static final String[] methods = new String[]{"gotoPage", "gotoAndCloseSelf", "closeSelf"};

    public SINavigator_udwrapper(Globals globals, Object userdata) {
        super(globals, userdata);
    }

    public SINavigator_udwrapper(long luaState, LuaValue[] values) {
        super(luaState, values);
        this.javaUserdata = newUserdata(values);
    }

    public Object newUserdata(LuaValue[] values) {
        return new SINavigator(globals, values);
    }

    public LuaValue[] gotoPage(LuaValue[] values) {
        getJavaUserdata().gotoPage(str(values, 0), map(values, 1), values.length > 2 ? values[2].toInt() : 0);
        return null;
    }

    public LuaValue[] gotoAndCloseSelf(LuaValue[] values) {
        getJavaUserdata().gotoAndCloseSelf(str(values, 0), map(values, 1), values.length > 2 ? values[2].toInt() : 0);
        return null;
    }

    public LuaValue[] closeSelf(LuaValue[] values) {
        getJavaUserdata().closeSelf(values.length > 0 ? values[0].toInt() : 0);
        return null;
    }

    private static String str(LuaValue[] values, int i) {
        return values.length > i && values[i].isString() ? values[i].toJavaString() : null;
    }

    private Map map(LuaValue[] values, int i) {
        return values.length > i && !values[i].isNil() ? Translator.b(globals).j(values[i], Map.class) : null;
    }

    @Override
    public SINavigator getJavaUserdata() {
        return (SINavigator) javaUserdata;
    }
}
