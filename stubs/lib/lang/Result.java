// Stand-in for kotlin.Result's statics under another name: exceptionOrNull of a result's raw value.
package lang;

public final class Result {
    private Result() {
    }

    public static Throwable exceptionOrNull(Object result) {
        try {
            kotlin.ResultKt.throwOnFailure(result);
            return null;
        } catch (Throwable failure) {
            return failure;
        }
    }
}
