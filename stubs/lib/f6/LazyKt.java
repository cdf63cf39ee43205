// Stand-in for kotlin.LazyKt under its shrunk package: lazy.
package f6;

import kotlin.jvm.functions.Function0;

public final class LazyKt {
    private LazyKt() {
    }

    public static t4.n_2 lazy(Function0<?> initializer) {
        return new t4.n_2(initializer);
    }
}
