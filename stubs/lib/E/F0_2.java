// Stand-in for a composed-modifier factory of foundation-layout under its shrunk name: kind 5
// consumes the given padding's window insets, so content inside does not pad for them again.
package E;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

public final class F0_2 implements kotlin.jvm.functions.Function3<Modifier, androidx.compose.runtime.Composer, Integer, Modifier> {
    private final int kind;
    private final Object value;

    public F0_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Modifier invoke(Modifier modifier, androidx.compose.runtime.Composer composer, Integer changed) {
        if (kind != 5) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return androidx.compose.foundation.layout.WindowInsetsPaddingKt.consumeWindowInsets(modifier, (PaddingValues) value);
    }
}
