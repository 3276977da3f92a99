// Stand-in for the Lua VM value type of the Lua UI engine's JNI LuaJ fork (not served): a Lua
// value held on the Java side, with the members the engine's bridges call.
package org.luaj.vm2;

public class LuaValue {
    private static final LuaValue NIL = new LuaValue(null);
    private static final LuaValue TRUE = new LuaValue(Boolean.TRUE);
    private static final LuaValue FALSE = new LuaValue(Boolean.FALSE);

    protected Object value;

    protected LuaValue(Object value) {
        this.value = value;
    }

    public static LuaValue Nil() {
        return NIL;
    }

    public static LuaValue True() {
        return TRUE;
    }

    public static LuaValue False() {
        return FALSE;
    }

    public static LuaValue valueOf(boolean b) {
        return b ? TRUE : FALSE;
    }

    public static LuaValue valueOf(double d) {
        return new LuaValue(d);
    }

    /** Wraps any Java object (a String becomes a LuaString, null becomes nil). */
    public static LuaValue valueOf(Object o) {
        if (o == null) return NIL;
        if (o instanceof LuaValue) return (LuaValue) o;
        if (o instanceof String) return LuaString.valueOf((String) o);
        if (o instanceof Boolean) return valueOf(((Boolean) o).booleanValue());
        return new LuaValue(o);
    }

    public static LuaValue[] varargsOf(LuaValue... values) {
        return values;
    }

    public boolean isNil() {
        return value == null;
    }

    public boolean isString() {
        return value instanceof String || value instanceof Number;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean toBoolean() {
        return value != null && !Boolean.FALSE.equals(value);
    }

    public String toJavaString() {
        return value == null ? "nil" : String.valueOf(value);
    }

    public int toInt() {
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignore) {
            }
        }
        return 0;
    }

    /** The Java object this value carries (null for nil). */
    public Object toJavaObject() {
        return value;
    }

    @Override
    public String toString() {
        return toJavaString();
    }
}
