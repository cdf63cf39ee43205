// Stand-in for Compose runtime helpers under a readable name: mutableStateOf and updateChangedFlags.
package runtime;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static androidx.compose.runtime.MutableState<Object> mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public static int updateChangedFlags(int flags) {
        return O.b_2.u(flags);
    }
}
