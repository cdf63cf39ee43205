// Stand-in for Compose's ComposeUiNode.Companion under a readable name: its constructor and setters.
package node;

public final class ComposeUiNodes {
    public static final kotlin.jvm.functions.Function0<?> CONSTRUCTOR = z0.h_2.b;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> SET_MODIFIER = z0.h_2.c;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> SET_RESOLVED_COMPOSITION_LOCALS = z0.h_2.d;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> SET_MEASURE_POLICY = z0.h_2.e;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> SET_COMPOSITE_KEY_HASH = z0.h_2.f;

    private ComposeUiNodes() {
    }
}
