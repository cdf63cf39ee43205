// Stand-in for Compose's Composer.Companion under its shrunk name: a is Empty, the value of an
// unused slot.
package O;

public final class k_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private k_2() {
    }
}
