package im.getsocial.sdk.internal.core.di;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the SDK's instances, each under its type or a {@link Named} name, and hands them to
 * {@link Inject} fields and constructors.
 */
public final class Injector {
    /**
     * ConcurrentHashMap rejects null keys and values, so binding a null instance throws
     * NullPointerException. A missing binding is the only way a lookup gives null.
     */
    private static final Map<Object, Object> bindings = new ConcurrentHashMap<>();

    private Injector() {
    }

    /**
     * Binds an instance under a type (a Class) or a name (a String).
     */
    public static void bind(Object key, Object instance) {
        // A second bind under the same key replaces the first for every later inject or create.
        bindings.put(key, instance);
    }

    /**
     * Fills every {@link Inject} field of the target and of its superclasses.
     */
    public static void inject(Object target) {
        // Walks up to Object, so a base class's @Inject fields are filled even when a subclass
        // calls this.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class)) {
                    continue;
                }
                final Named named = field.getAnnotation(Named.class);
                // A @Named name takes precedence over the field's type as the lookup key.
                final Object value = resolve(named == null ? field.getType() : named.value(), field.isAnnotationPresent(Optional.class));
                // Lets private fields be set.
                field.setAccessible(true);
                try {
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Creates an instance through its {@link Inject} constructor, with bound instances as arguments.
     */
    public static <T> T create(Class<T> type) {
        // If several constructors carry @Inject, which one is used is not defined, since declared
        // order is unspecified.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (!constructor.isAnnotationPresent(Inject.class)) {
                continue;
            }
            final Class<?>[] parameterTypes = constructor.getParameterTypes();
            final Object[] arguments = new Object[parameterTypes.length];
            for (int i = 0; i < arguments.length; i++) {
                // Constructor parameters cannot be @Optional, so each must be bound.
                arguments[i] = resolve(parameterTypes[i], false);
            }
            constructor.setAccessible(true);
            try {
                return type.cast(constructor.newInstance(arguments));
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                // An exception from the constructor itself arrives wrapped in
                // InvocationTargetException.
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No @Inject constructor in " + type.getName());
    }

    private static Object resolve(Object key, boolean optional) {
        final Object value = bindings.get(key);
        if (value == null && !optional) {
            throw new IllegalStateException("Nothing is bound for " + key);
        }
        return value;
    }
}
