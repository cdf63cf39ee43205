// Stand-in for Compose's ComposeUiNode.Companion under another readable name.
package node;

public final class UiNodeSetters {
    public static final kotlin.jvm.functions.Function0<?> constructor = z0.h_2.b;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> setModifier = z0.h_2.c;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> setResolvedCompositionLocals = z0.h_2.d;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> setMeasurePolicy = z0.h_2.e;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> setCompositeKeyHash = z0.h_2.f;

    private UiNodeSetters() {
    }
}
