// Stand-in for an R8 group of small lambdas under its shrunk name: kind 19 marks a heading, kind 21
// is an option's list key (its value).
package X3;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class o_2 implements H4.c_2 {
    private final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object i(Object receiver) {
        if (kind == 21) {
            return ((app.wallet3.FormOption) receiver).value;
        }
        if (kind != 19) {
            throw new IllegalArgumentException("kind " + kind);
        }
        SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) receiver);
        return t4.y_2.a;
    }
}
