// Stand-in for kotlin.jvm.internal.Intrinsics.checkNotNull under another name.
package runtime;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }
}
