// Stand-in for material3's OutlinedTextField under its shrunk name; readOnly, the trailing icon,
// prefix, suffix and interaction source (never passed) are defaulted.
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.Real;
import compose.Wrapper;

public final class R0_2 {
    private R0_2() {
    }

    public static void a(String value, Object onValueChange, Modifier modifier, boolean enabled, Object textStyle,
            Object label, Object placeholder, Object leadingIcon, Object supportingText, boolean isError,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object shape, Object colors, Composer composer, int changed, int changed1, int mask) {
        // The third changed-flags word, which covers interactionSource, shape and colors, is
        // always 0 here.
        Real.call(androidx.compose.material3.OutlinedTextFieldKt.class, "OutlinedTextField", value, onValueChange, modifier,
                enabled, false, textStyle, label, placeholder, leadingIcon, null, null, null, supportingText, isError,
                visualTransformation, Wrapper.unwrap(keyboardOptions), Wrapper.unwrap(keyboardActions), singleLine, maxLines,
                minLines, null, shape, colors, composer, changed, changed1, 0,
                mask | 1 << 4 | 1 << 9 | 1 << 10 | 1 << 11 | 1 << 20);
    }
}
