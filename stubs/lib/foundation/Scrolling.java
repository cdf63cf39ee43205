// Stand-in for foundation's scrolling under a readable name: the same as g0.a_2.U and V.
package foundation;

public final class Scrolling {
    private Scrolling() {
    }

    public static androidx.compose.foundation.ScrollState rememberScrollState(androidx.compose.runtime.Composer composer) {
        return g0.a_2.U(composer);
    }

    public static androidx.compose.ui.Modifier verticalScroll(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state, boolean enabled) {
        return g0.a_2.V(modifier, state, enabled);
    }
}
