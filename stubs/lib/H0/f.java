// Stand-in for Compose's Role under its shrunk name: the role's number, made into the real Role
// where it is used.
package H0;

public class f implements compose.Wrapper {
    public final int value;

    public f(int value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return compose.Real.call(androidx.compose.ui.semantics.Role.class, "box", value);
    }
}
