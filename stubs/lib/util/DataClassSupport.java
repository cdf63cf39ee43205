// Stand-in for R8's outlined helpers under another name.
package util;

public final class DataClassSupport extends A.o_2 {
    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        return q(builder, value, tail);
    }

    public static int hashAdd(int hash, int multiplier, Object value) {
        return e(hash, multiplier, value);
    }
}
