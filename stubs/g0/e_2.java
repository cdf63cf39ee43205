// Stand-in for a shrunk holder of library statics; k is kotlin.comparisons.compareValues.
package g0;

public final class e_2 {
    public static int k(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
