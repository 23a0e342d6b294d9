// Stand-in for Blankj utilcode ReflectUtils (com.blankj.utilcode.util): creates instances and calls methods by name.
package com.blankj.utilcode.util;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ReflectUtils {
    private final Class<?> type;
    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static ReflectUtils reflect(Class<?> clazz) {
        return new ReflectUtils(clazz, clazz);
    }

    public ReflectUtils newInstance() {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object instance = constructor.newInstance();
            return new ReflectUtils(instance.getClass(), instance);
        } catch (ReflectiveOperationException e) {
            throw new ReflectException(e);
        }
    }

    // Calls the class's static method of that name whose parameters accept the arguments.
    public ReflectUtils method(String name, Object... args) {
        // Searches only this class's declared methods, calls them without a receiver and drops the
        // result; utilcode also searches superclasses, calls on the wrapped object and wraps a
        // non-void result.
        for (Method m : type.getDeclaredMethods()) {
            if (m.getName().equals(name) && accepts(m.getParameterTypes(), args)) {
                try {
                    m.setAccessible(true);
                    m.invoke(null, args);
                    return this;
                } catch (ReflectiveOperationException e) {
                    throw new ReflectException(e);
                }
            }
        }
        throw new ReflectException(new NoSuchMethodException(type.getName() + "." + name));
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        if (params.length != args.length) return false;
        for (int i = 0; i < params.length; i++) {
            Class<?> p = params[i];
            if (args[i] == null ? p.isPrimitive() : !MethodType.methodType(p).wrap().returnType().isInstance(args[i])) return false;
        }
        return true;
    }

    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}
