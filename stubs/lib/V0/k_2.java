// Stand-in for Compose's TextAlign under its shrunk name: the alignment's number, made into the
// real TextAlign where it is used.
package V0;

public class k_2 implements compose.Wrapper {
    public final int value;

    public k_2(int value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return compose.Real.call(androidx.compose.ui.text.style.TextAlign.class, "box", value);
    }
}
