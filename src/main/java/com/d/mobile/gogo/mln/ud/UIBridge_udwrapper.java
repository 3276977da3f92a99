/*
 * Wraps UIBridge for Lua. The Lua-side constructor creates a fresh UIBridge from the globals, and
 * the single exposed method "close" forwards to it. Equality and string conversion are delegated
 * to the wrapped bridge.
 */
package com.d.mobile.gogo.mln.ud;

import com.talvetra.mls.annotation.CreatedByApt;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaUserdata;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.utils.LuaApiUsed;

@LuaApiUsed
@CreatedByApt
public class UIBridge_udwrapper extends LuaUserdata
{
  public static final String[] methods = new String[]{"close"};

  public UIBridge_udwrapper(Globals globals, Object object)
  {
    super(globals, object);
  }

  public UIBridge_udwrapper(long luaState, LuaValue[] luaValues)
  {
    super(luaState, luaValues);
    // This constructor, used when Lua creates the object, builds its own UIBridge; the other
    // constructor wraps an existing object.
    this.javaUserdata = newUserdata(luaValues);
  }

  @Override
  @LuaApiUsed
  public boolean __onLuaEq(Object object)
  {
    return equals(object);
  }

  /**
   * Lua arguments are ignored and null is returned.
   */
  @LuaApiUsed
  public LuaValue[] close(LuaValue[] luaValues)
  {
    ((UIBridge)this.javaUserdata).close();
    return null;
  }

  @Override
  public boolean equals(Object object)
  {
    // Equal when both wrappers have the same class and their wrapped bridges are equal, or when
    // both wrap null.
    if (object == null)
      return false;
    if (object == this)
      return true;
    if (object.getClass() != getClass())
      return false;
    Object userdata = this.javaUserdata;
    if (userdata != null)
      return userdata.equals(((LuaUserdata)object).getJavaUserdata());
    return ((LuaUserdata)object).getJavaUserdata() == null;
  }

  public Object newUserdata(LuaValue[] values)
  {
    // Constructor values are ignored; only the globals are needed to locate the activity.
    return new UIBridge(this.globals);
  }

  @Override
  public UIBridge getJavaUserdata()
  {
    return (UIBridge)this.javaUserdata;
  }

  @Override
  @LuaApiUsed
  public String toString()
  {
    // Gives "null" when there is no wrapped bridge.
    return String.valueOf((Object)this.javaUserdata);
  }
}
