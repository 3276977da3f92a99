/*
 * Wraps a GOTOUtil as Lua userdata so Lua code can call gotoDiscord, the one name listed in
 * methods. The pointer constructor creates a new GOTOUtil through newUserdata, while the Globals
 * constructor wraps the object it is given. Each bridged call casts javaUserdata back to GOTOUtil
 * before delegating to it.
 */
package com.d.mobile.gogo.tools;

import com.talvetra.mls.annotation.CreatedByApt;

import org.luaj.vm2.Globals;
import org.luaj.vm2.JavaUserdata;
import org.luaj.vm2.LuaUserdata;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.utils.LuaApiUsed;

@LuaApiUsed
@CreatedByApt
public class GOTOUtil_udwrapper extends JavaUserdata {
    public static final String[] methods = new String[]{
            "gotoDiscord"
    };

    public GOTOUtil_udwrapper(long pointer, LuaValue[] values) {
        super(pointer, values);
        this.javaUserdata = this.newUserdata(values);
    }

    public GOTOUtil_udwrapper(Globals globals, Object userdata) {
        super(globals, userdata);
    }

    @LuaApiUsed
    public LuaValue[] gotoDiscord(LuaValue[] values) {
        String discordId = null;
        if (values.length > 0 && values[0].isString()) {
            discordId = values[0].toJavaString();
        }

        ((GOTOUtil) this.javaUserdata).gotoDiscord(discordId);
        return null;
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
        return new GOTOUtil();
    }

    @Override
    @LuaApiUsed
    public String toString() {
        return String.valueOf(this.javaUserdata);
    }

    @Override
    public GOTOUtil getJavaUserdata() {
        return (GOTOUtil) this.javaUserdata;
    }
}
