/*
 * Bridges Lua calls to SINavigatorExtends. Each exposed method unpacks positional LuaValue
 * arguments into Java types, using Translator for maps and callbacks. It then calls the wrapped
 * navigator and returns null, or a single boolean for closeToLuaPageFinished. Optional arguments
 * become null when they are missing or nil. The transition argument is read at a fixed index.
 */
package com.d.mobile.gogo.mln.ud;

import com.talvetra.mls.annotation.CreatedByApt;
import com.talvetra.mls.fun.lt.SINavigator_udwrapper;
import com.talvetra.mls.utils.LVCallback;
import com.talvetra.mls.wrapper.Translator;

import java.util.Map;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaUserdata;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.utils.LuaApiUsed;

@LuaApiUsed
@CreatedByApt
public class SINavigatorExtends_udwrapper extends SINavigator_udwrapper
{
  /**
   * Names of the methods this wrapper publishes to Lua; each one must match a LuaValue[] method
   * below.
   */
  public static final String[] methods = new String[]{"gotoPage", "gotoAndCloseSelf", "closeSelfWithCallback", "closeToLuaPageFinished", "gotoLuaCodePage"};

  public SINavigatorExtends_udwrapper(Globals globals, Object object)
  {
    super(globals, object);
  }

  public SINavigatorExtends_udwrapper(long luaState, LuaValue[] luaValues)
  {
    super(luaState, luaValues);
  }

  @Override
  @LuaApiUsed
  public boolean __onLuaEq(Object object)
  {
    return equals(object);
  }

  @LuaApiUsed
  public LuaValue[] closeSelfWithCallback(LuaValue[] luaValues)
  {
    // The first argument is the transition; the second, optional argument is converted to an
    // LVCallback.
    int transition = luaValues[0].toInt();
    LVCallback callback = null;

    if ((luaValues.length > 1) && (!luaValues[1].isNil()))
    {
      callback = Translator.b(getGlobals()).j(luaValues[1], LVCallback.class);
    }
    ((SINavigatorExtends)this.javaUserdata).closeSelfWithCallback(transition, callback);
    return null;
  }

  @LuaApiUsed
  public LuaValue[] closeToLuaPageFinished(LuaValue[] luaValues)
  {
    String s = null;

    // A missing or non-string path becomes null, which makes closeToLuaPageFinished return false.
    if ((luaValues.length > 0) && (luaValues[0].isString()))
      s = luaValues[0].toJavaString();
    // The Java boolean is wrapped as Lua true or false, as a single return value.
    return LuaValue.varargsOf(((SINavigatorExtends)this.javaUserdata).closeToLuaPageFinished(s) ? LuaValue.True() : LuaValue.False());
  }

  @Override
  public boolean equals(Object object)
  {
    // Two wrappers are equal when they have the same class and their wrapped navigators are equal,
    // or when both wrap null. Lua equality uses this check through __onLuaEq.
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

  @Override
  @LuaApiUsed
  public LuaValue[] gotoAndCloseSelf(LuaValue[] luaValues)
  {
    // Arguments are path (string, optional), params (map, optional) and transition, which is
    // always read from index 2.
    String s = null;
  
    if ((luaValues.length > 0) && (luaValues[0].isString()))
      s = luaValues[0].toJavaString();
 
    Map params  = null;

    if ((luaValues.length > 1) && (!luaValues[1].isNil()))
    {
      params = Translator.b(getGlobals()).j(luaValues[1], Map.class);
    }
  
    int transform = luaValues[2].toInt();
     ((SINavigatorExtends)this.javaUserdata).gotoAndCloseSelf(s,params,transform);
    return null;
  }

  @LuaApiUsed
  public LuaValue[] gotoLuaCodePage(LuaValue[] params)
  {
    Map params1  = null;

    if ((params.length > 0) && (!params[0].isNil()))
    {
      params1 = Translator.b(getGlobals()).j(params[0], Map.class);
    }
    // Arguments are params (optional map) and transition at index 1.
    int transform = params[1].toInt();

    ((SINavigatorExtends)this.javaUserdata).gotoLuaCodePage(params1,transform);
    return null;
  }

  @Override
  @LuaApiUsed
  public LuaValue[] gotoPage(LuaValue[] params)
  {
    String s = null;
    if ((params.length > 0) && (params[0].isString()))
      s = params[0].toJavaString();
    Map params1 = null;
    if ((params.length > 1) && (!params[1].isNil()))
    {
      params1 = Translator.b(getGlobals()).j(params[1], Map.class);
    }
    // Same argument layout as gotoAndCloseSelf: path, optional params map, then transition at
    // index 2.
    int transform = params[2].toInt();
    ((SINavigatorExtends)this.javaUserdata).gotoPage(s,params1,transform);
    return null;
  }

  @Override
  public Object newUserdata(LuaValue[] values)
  {
    // Builds the Java navigator from the wrapper's globals and the Lua constructor arguments.
    return new SINavigatorExtends(this.globals, values);
  }

  @Override
  public SINavigatorExtends getJavaUserdata()
  {
    return (SINavigatorExtends)this.javaUserdata;
  }

  @Override
  @LuaApiUsed
  public String toString()
  {
    // Gives "null" when there is no wrapped object.
    return String.valueOf((Object)this.javaUserdata);
  }
}
