// Stand-in for R8's outlined hash steps under another name; applyKeyHash writes a layout node's compound key hash (as n0.F_2.n).
package graphics;

import java.util.List;

public final class StringFunctions extends n0.F_2 {
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return d(hash, multiplier, value);
    }

    public static int hashList(List list, int hash, int multiplier) {
        return e(list, hash, multiplier);
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return b(value, hash, multiplier);
    }

    @SuppressWarnings("rawtypes")
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        n0.F_2.n(hash, composer, value, setter);
    }
}
