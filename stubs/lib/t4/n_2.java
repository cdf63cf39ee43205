// Stand-in for kotlin.Lazy under its shrunk name: the one lazy value every lazy name of the code resolves to, over a real synchronized lazy.
package t4;

import kotlin.jvm.functions.Function0;

public final class n_2 implements Lazy, core.LazyValue {
    private final kotlin.Lazy<Object> delegate;

    @SuppressWarnings("unchecked")
    public n_2(Function0<?> initializer) {
        this.delegate = kotlin.LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
