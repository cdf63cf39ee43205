// Stand-in for R8's outlined hash steps under another name.
package vector;

public final class StringFunctions extends n0.F_2 {
    public static int hashLong(int hash, int multiplier, long value) {
        return c(hash, multiplier, value);
    }
}
