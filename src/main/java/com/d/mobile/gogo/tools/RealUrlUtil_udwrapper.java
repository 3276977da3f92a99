/*
 * Wraps a RealUrlUtil as Lua userdata and exposes getRealUrl, the one name listed in methods. The
 * pointer constructor creates a new RealUrlUtil through newUserdata, while the Globals constructor
 * wraps the object it is given. The bridged call converts Lua arguments to Java strings,
 * delegates, and converts the URL back to a Lua string.
 */
package com.d.mobile.gogo.tools;

import com.talvetra.mls.annotation.CreatedByApt;

import org.luaj.vm2.Globals;
import org.luaj.vm2.JavaUserdata;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaUserdata;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.utils.LuaApiUsed;

@LuaApiUsed
@CreatedByApt
public class RealUrlUtil_udwrapper extends JavaUserdata {
    public static final String[] methods = new String[]{
            "getRealUrl"
    };

    public RealUrlUtil_udwrapper(long pointer, LuaValue[] values) {
        super(pointer, values);
        this.javaUserdata = this.newUserdata(values);
    }

    public RealUrlUtil_udwrapper(Globals globals, Object userdata) {
        super(globals, userdata);
    }

    @LuaApiUsed
    public LuaValue[] getRealUrl(LuaValue[] values) {
        String path = null;
        if (values.length > 0 && values[0].isString()) {
            path = values[0].toJavaString();
        }

        String bucketName = null;
        if (values.length > 1 && values[1].isString()) {
            bucketName = values[1].toJavaString();
        }

        String levelName = null;
        if (values.length > 2 && values[2].isString()) {
            levelName = values[2].toJavaString();
        }

        // The built URL goes back to Lua as a single string result.
        return LuaValue.varargsOf(new LuaValue[]{LuaString.valueOf(((RealUrlUtil) this.javaUserdata).getRealUrl(path, bucketName, levelName))});
    }

    @Override
    @LuaApiUsed
    public boolean __onLuaEq(Object other) {
        return this.equals(other);
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = false;
        if (other == null) {
            return false;
        } else if (other == this) {
            return true;
        } else if (other.getClass() != this.getClass()) {
            return false;
        } else {
            // Two wrappers of the same class are equal when their wrapped objects are equal, or
            // when both wrap null.
            return this.javaUserdata != null ? this.javaUserdata.equals(((LuaUserdata) other).getJavaUserdata()) : ((LuaUserdata) other).getJavaUserdata() == null || equal;
        }
    }

    public Object newUserdata(LuaValue[] values) {
        return new RealUrlUtil();
    }

    @Override
    @LuaApiUsed
    public String toString() {
        return String.valueOf(this.javaUserdata);
    }

    @Override
    public RealUrlUtil getJavaUserdata() {
        return (RealUrlUtil) this.javaUserdata;
    }
}
