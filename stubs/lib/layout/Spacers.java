// Stand-in for foundation's Spacer under a readable name: as x.d_2.b.
package layout;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        x.d_2.b(composer, modifier);
    }
}
