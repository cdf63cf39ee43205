// Stand-in for an R8 group of semantics lambdas under a readable name: kind 20 marks a heading.
package ui;

public final class UiLambdas implements H4.c_2 {
    private final int kind;

    public UiLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object i(Object receiver) {
        if (kind != 20) {
            throw new IllegalArgumentException("kind " + kind);
        }
        androidx.compose.ui.semantics.SemanticsPropertiesKt.heading((androidx.compose.ui.semantics.SemanticsPropertyReceiver) receiver);
        return t4.y_2.a;
    }
}
