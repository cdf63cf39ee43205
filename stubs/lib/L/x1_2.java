// Stand-in for material3's Text under its shrunk name: b is Text(String, ...); the default mask
// is the real one, with fontStyle, textDecoration and onTextLayout (never passed) defaulted.
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.Real;
import compose.Wrapper;

public final class x1_2 {
    private x1_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int mask) {
        Real.call(androidx.compose.material3.TextKt.class, "Text", text, modifier, color, fontSize, null,
                Wrapper.unwrap(fontWeight), Wrapper.unwrap(fontFamily), letterSpacing, null, Wrapper.unwrap(textAlign),
                lineHeight, overflow, softWrap, maxLines, minLines, null, Wrapper.unwrap(style), composer, changed, changed1,
                mask | 1 << 4 | 1 << 8 | 1 << 15);
    }
}
