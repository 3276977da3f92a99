package com.pelrotia.zhiqiu.common.utils;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the class a subclass passes as a type argument of its generic base (e.g. a screen's
 * Presenter).
 */
public class ReflectTypeUtils {

    /**
     * Walks up from instance's class to the nearest base whose type argument at index is a concrete
     * class, and creates one through its no-argument constructor; null when there is none or it
     * can't be created.
     */
    public static Object newTypeInstance(Object instance, int index) {
        Class<?> cls = instance.getClass();
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                Type arg = index < args.length ? args[index] : null;
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    Class<?> target = (Class<?>) arg;
                    if (target.isInterface() || Modifier.isAbstract(target.getModifiers())) {
                        return null;
                    }
                    try {
                        return target.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
