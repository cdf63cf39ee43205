// Stand-in for Compose's NoInspectorInfo under its shrunk holder name.
package x;

public final class g0_2 {
    public static final kotlin.jvm.functions.Function1<?, ?> a = androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo();

    private g0_2() {
    }
}
