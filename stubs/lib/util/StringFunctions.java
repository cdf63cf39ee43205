// Stand-in for R8's outlined hash steps under another name.
package util;

import java.util.List;

public final class StringFunctions extends n0.F_2 {
    public static int combineList(List list, int hash, int multiplier) {
        return e(list, hash, multiplier);
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return c(hash, multiplier, value);
    }
}
