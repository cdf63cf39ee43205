// Stand-in for foundation's Spacer under its shrunk name: b(composer, modifier).
package x;

public final class d_2 {
    private d_2() {
    }

    public static void b(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }
}
