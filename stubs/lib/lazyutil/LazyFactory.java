// Stand-in for kotlin.LazyKt.lazy under another name.
package lazyutil;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static t4.n_2 create(Function0<?> initializer) {
        return new t4.n_2(initializer);
    }
}
