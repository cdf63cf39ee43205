// Stand-in for R8's outlined hash steps under their shrunk name, with the argument orders their callers use; n writes a layout node's compound key hash (remembered, then applied with the setter).
package n0;

import java.util.List;

public class F_2 {
    public static int b(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int c(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int d(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int e(List list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }

    public static I4.b_2 f(Iterable iterable, Object unused) {
        return new I4.b_2(iterable.iterator());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void n(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
