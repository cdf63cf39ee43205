// Stand-in for a composed-modifier factory of foundation-layout under its shrunk name: kind 3 is
// imePadding, the padding that keeps content above the keyboard.
package x;

import androidx.compose.ui.Modifier;

public final class h0_2 implements kotlin.jvm.functions.Function3<Modifier, androidx.compose.runtime.Composer, Integer, Modifier> {
    private final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Modifier invoke(Modifier modifier, androidx.compose.runtime.Composer composer, Integer changed) {
        if (kind != 3) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(modifier);
    }
}
