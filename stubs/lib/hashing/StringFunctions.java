// Stand-in for R8's outlined hash steps under another name.
package hashing;

public final class StringFunctions extends n0.F_2 {
    public static int combineInt(int value, int hash, int multiplier) {
        return b(value, hash, multiplier);
    }
}
