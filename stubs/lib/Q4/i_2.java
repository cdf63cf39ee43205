// Stand-in for kotlin.text.StringsKt under its shrunk name.
package Q4;

import kotlin.text.StringsKt;

public final class i_2 {
    public static String O0(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static String P0(String text, int count) {
        return StringsKt.takeLast(text, count);
    }

    public static String R0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static boolean n0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean z0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
