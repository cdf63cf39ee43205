// Stand-in for kotlin.jvm.internal.Reflection under its shrunk name: a is getOrCreateKotlinClass.
package I4;

import kotlin.reflect.KClass;

public final class w_2 {
    public static KClass a(Class<?> type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
