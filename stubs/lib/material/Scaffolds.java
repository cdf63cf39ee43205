// Stand-in for material3's Scaffold under a readable name; the content receives its padding.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * scaffold hands every argument, in order, to material3's Scaffold through compose.Real.call.
 */
public class Scaffolds {
    protected Scaffolds() {
    }

    public static void scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
            int floatingActionButtonPosition, long containerColor, long contentColor, Object contentWindowInsets, Object content,
            Composer composer, int changed, int mask) {
        compose.Real.call(androidx.compose.material3.ScaffoldKt.class, "Scaffold", modifier, topBar, bottomBar, snackbarHost,
                floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content,
                composer, changed, mask);
    }
}
