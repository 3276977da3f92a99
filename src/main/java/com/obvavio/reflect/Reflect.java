package com.obvavio.reflect;

import java.lang.reflect.Method;

/**
 * Calls static methods of a class found by name and holds the result.
 */
public class Reflect {
    private final Class<?> type;
    private final Object value;

    private Reflect(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static Reflect onClassName(String className) throws Exception {
        return new Reflect(Class.forName(className), null);
    }

    /** Calls the static method of that name that takes these arguments. */
    public Reflect callWithArgs(String name, Object... args) throws Exception {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    Object result = method.invoke(null, args);
                    return new Reflect(result == null ? Object.class : result.getClass(), result);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    public Object get() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
