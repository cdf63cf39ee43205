// Stand-in for a Kotlin bound function reference under a readable name (such as vm::handle):
// called with one argument, it calls the named method of its receiver.
package reference;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActionReference extends intrinsics.FunctionReference implements functions.ActionHandler {
    public ActionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int unused) {
        super(receiver, name);
    }

    @Override
    public Object invoke(Object argument) {
        for (Method method : receiver.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1) {
                try {
                    method.invoke(receiver, argument);
                    return t4.y_2.a;
                } catch (InvocationTargetException e) {
                    throw rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("No " + name);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
