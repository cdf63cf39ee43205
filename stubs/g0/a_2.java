// Stand-in for a shrunk holder of library statics; a0 is kotlin.ResultKt.throwOnFailure.
package g0;

public final class a_2 {
    public static void a0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
