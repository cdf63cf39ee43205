// Stand-in for a memoizing supplier helper (Guava's Suppliers.memoize) under another name: the first value is kept.
package suppliers;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class Suppliers {
    private Suppliers() {
    }

    @SuppressWarnings("unchecked")
    public static Function0<Object> memoize(Function0<?> supplier) {
        kotlin.Lazy<Object> value = LazyKt.lazy((Function0<Object>) supplier);
        return value::getValue;
    }
}
