// Stand-in for R8's outlined hash step under another name.
package auth;

public final class HashUtil extends A.o_2 {
    public static int combine(int hash, int multiplier, Object value) {
        return e(hash, multiplier, value);
    }
}
