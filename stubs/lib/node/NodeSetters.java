// Stand-in for Compose's ComposeUiNode.Companion under another readable name.
package node;

public final class NodeSetters {
    public static final kotlin.jvm.functions.Function0<?> constructor = z0.h_2.b;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> setModifier = z0.h_2.c;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> setLocalMap = z0.h_2.d;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> setMeasurePolicy = z0.h_2.e;
    public static final kotlin.jvm.functions.Function2<?, ?, ?> setKeyHash = z0.h_2.f;

    private NodeSetters() {
    }
}
