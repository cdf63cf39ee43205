// Stand-in for foundation's LazyColumn under its shrunk name, its arguments reordered: changed and
// the default mask first, then the content, the composer and the rest of LazyColumn's parameters.
package g0;

public final class g_2 {
    private g_2() {
    }

    public static void c(int changed, int mask, kotlin.jvm.functions.Function1<?, ?> content, androidx.compose.runtime.Composer composer,
            Object state, androidx.compose.ui.Modifier modifier, Object contentPadding, Object reverseLayout,
            Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled) {
        compose.Real.call(androidx.compose.foundation.lazy.LazyDslKt.class, "LazyColumn", modifier, state, contentPadding,
                reverseLayout == null ? Boolean.FALSE : reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, content, composer, changed, mask);
    }
}
