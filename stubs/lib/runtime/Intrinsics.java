// Stand-in for kotlin.jvm.internal.Intrinsics under another name: checkValue is checkNotNullExpressionValue.
package runtime;

public class Intrinsics extends intrinsics.Checks {
    public static void checkValue(Object value, String expression) {
        d(value, expression);
    }
}
