// Stand-in for kotlin.ResultKt under another name: failure is createFailure (a failed result's raw value).
package outcomes;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static java.io.Serializable failure(Throwable exception) {
        return (java.io.Serializable) kotlin.ResultKt.createFailure(exception);
    }
}
