// Stand-in for lifecycle-runtime-compose's LocalLifecycleOwner under a readable holder name.
package lifecyclestate;

public final class LifecycleLocals {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<androidx.lifecycle.LifecycleOwner> LOCAL_OWNER =
            androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner();

    private LifecycleLocals() {
    }
}
