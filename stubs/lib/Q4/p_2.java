// Stand-in for kotlin.text.StringsKt under its shrunk name: c0 is equals(ignoreCase = true), j0 is startsWith.
package Q4;

import kotlin.text.StringsKt;

public final class p_2 {
    public static boolean c0(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static boolean j0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
