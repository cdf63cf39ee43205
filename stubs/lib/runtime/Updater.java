// Stand-in for Compose's node Updater under a readable name: set applies a node setter when
// inserting or when the value changed (as O.b_2.s).
package runtime;

public class Updater {
    protected Updater() {
    }

    @SuppressWarnings("rawtypes")
    public static void set(kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        O.b_2.s(setter, composer, value);
    }
}
