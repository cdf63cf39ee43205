// Stand-in for kotlin.ResultKt under another name: failure is createFailure (the failed value a Result boxes).
package g0;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
