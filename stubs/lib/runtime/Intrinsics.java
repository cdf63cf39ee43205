// Stand-in for kotlin.jvm.internal.Intrinsics under another name: checkValue is checkNotNullExpressionValue, checkParameter checkNotNullParameter.
package runtime;

public class Intrinsics extends intrinsics.Checks {
    public static void checkValue(Object value, String expression) {
        d(value, expression);
    }

    public static void checkParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
