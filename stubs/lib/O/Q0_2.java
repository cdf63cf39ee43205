// Stand-in for Compose's CompositionLocal under its shrunk name: the real local, and how its value
// is handed to the code (wrapped where the code reads it under a shrunk type).
package O;

public final class Q0_2 {
    public final androidx.compose.runtime.CompositionLocal<?> real;
    private final java.util.function.Function<Object, Object> wrap;

    public Q0_2(androidx.compose.runtime.CompositionLocal<?> real, java.util.function.Function<Object, Object> wrap) {
        this.real = real;
        this.wrap = wrap;
    }

    public Object read(Object value) {
        return wrap.apply(value);
    }
}
