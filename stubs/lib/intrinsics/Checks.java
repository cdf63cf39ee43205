// Stand-in for kotlin.jvm.internal.Intrinsics under another name: areEqual and checkParameter (checkNotNullParameter).
package intrinsics;

public class Checks extends I4.Intrinsics {
    public static void checkParameter(Object value, String name) {
        e(value, name);
    }
}
