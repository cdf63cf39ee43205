// Stand-in for R8's outlined helpers under another name.
package A;

public final class JsonBuilder extends o_2 {
    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        return q(builder, value, tail);
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return e(hash, multiplier, value);
    }
}
