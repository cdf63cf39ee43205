// Stand-in for an R8 group of value lambdas under its shrunk name: kind 19 writes the value into
// the state it holds.
package I4;

public final class A_2 implements H4.Function1 {
    private final androidx.compose.runtime.MutableState<Object> state;

    @SuppressWarnings("unchecked")
    public A_2(int kind, Object state) {
        this.state = (androidx.compose.runtime.MutableState<Object>) state;
    }

    @Override
    public Object i(Object value) {
        state.setValue(value);
        return t4.y_2.a;
    }
}
