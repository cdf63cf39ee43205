// Stand-in for a shrunk holder of library statics: a0 is kotlin.ResultKt.throwOnFailure, E is Json { builderAction }; U is rememberScrollState, V verticalScroll.
package g0;

public final class a_2 {
    public static void a0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static r5.t_2 E(kotlin.jvm.functions.Function1 builderAction) {
        return new r5.t_2(kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, builderAction));
    }

    public static androidx.compose.foundation.ScrollState U(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static androidx.compose.ui.Modifier V(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state, boolean enabled) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }
}
