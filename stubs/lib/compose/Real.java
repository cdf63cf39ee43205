// Helper of the Compose stand-ins: calls a real composable by its Kotlin name. Kotlin gives
// functions with value-class parameters JVM names such as "Text--4IGK_g" that Java can't write, so
// the method is found by name and argument count (and argument types, among overloads).
package compose;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Real {
    private static final Map<String, Method> FOUND = new ConcurrentHashMap<>();

    private Real() {
    }

    /** Calls a static function of owner. */
    public static Object call(Class<?> owner, String name, Object... args) {
        return invoke(owner, null, name, args);
    }

    /** Calls a member function of target. */
    public static Object on(Object target, String name, Object... args) {
        return invoke(target.getClass(), target, name, args);
    }

    private static Object invoke(Class<?> owner, Object target, String name, Object[] args) {
        StringBuilder key = new StringBuilder(owner.getName()).append('#').append(name);
        for (Object arg : args) {
            key.append(',').append(arg == null ? "null" : arg.getClass().getName());
        }
        Method method = FOUND.computeIfAbsent(key.toString(), k -> find(owner, target == null, name, args));
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method find(Class<?> owner, boolean isStatic, String name, Object[] args) {
        for (Method method : owner.getMethods()) {
            String jvmName = method.getName();
            if (Modifier.isStatic(method.getModifiers()) != isStatic || method.getParameterCount() != args.length
                    || !(jvmName.equals(name) || jvmName.startsWith(name + "-"))) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < args.length && fits; i++) {
                fits = args[i] == null ? !types[i].isPrimitive() : box(types[i]).isInstance(args[i]);
            }
            // The first fitting method found wins, not the most specific overload javac would
            // pick, and getMethods returns methods in no set order.
            if (fits) {
                return method;
            }
        }
        throw new IllegalArgumentException("No " + owner.getName() + "." + name + " for these arguments");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        return type == char.class ? Character.class : type == short.class ? Short.class : Byte.class;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
