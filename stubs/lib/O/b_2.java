// Stand-in for Compose runtime helpers under their shrunk name: s is Updater.set (apply a node
// setter when inserting or when the value changed), u updateChangedFlags, j a composition-scoped
// coroutine scope (rememberCoroutineScope's, cancelled when the composition forgets it).
package O;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void s(Function2 setter, Composer composer, Object value) {
        Object real = value instanceof k0_2 ? ((k0_2) value).real : value;
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), real)) {
            composer.updateRememberedValue(real);
            composer.apply(real, setter);
        }
    }

    public static int u(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static kotlinx.coroutines.CoroutineScope j(Composer composer) {
        return new compose.ScopeHolder(androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer));
    }
}
