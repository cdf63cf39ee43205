// Stand-in for a shrunk holder of library statics: a0 is kotlin.ResultKt.throwOnFailure, E is Json { builderAction }.
package g0;

public final class a_2 {
    public static void a0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static r5.t_2 E(kotlin.jvm.functions.Function1 builderAction) {
        return new r5.t_2(kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, builderAction));
    }
}
