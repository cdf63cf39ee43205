// Stand-in for Compose's sp under a readable name: a size in sp, packed.
package units;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return D5.l_2.D(value);
    }
}
