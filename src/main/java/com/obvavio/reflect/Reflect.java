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

    /** Throws IllegalStateException when there is no such class. */
    public static Reflect onClassName(String className) {
        try {
            return new Reflect(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the static method of that name that takes these arguments; IllegalStateException if none. */
    public Reflect callWithArgs(String name, Object... args) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    Object result = method.invoke(null, args);
                    return new Reflect(result == null ? Object.class : result.getClass(), result);
                } catch (IllegalArgumentException ignored) {
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no method " + type.getName() + "." + name);
    }

    public Object get() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
