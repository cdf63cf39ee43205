// Stand-in for R8's outlined hash steps under another name; applyKeyHash and applyCompositeKeyHash write a layout node's compound key hash (as n0.F_2.n).
package vector;

public final class StringFunctions extends n0.F_2 {
    public static int hashLong(int hash, int multiplier, long value) {
        return c(hash, multiplier, value);
    }

    @SuppressWarnings("rawtypes")
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        n0.F_2.n(hash, composer, value, setter);
    }

    @SuppressWarnings("rawtypes")
    public static void applyCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        n0.F_2.n(hash, composer, value, setter);
    }
}
