// Stand-in for a shrunk holder of library statics: m0 is until, G getProgressionLastElement, o coerceIn, and l/q/r/s the byte-array clone and concatenations; D is the history icon.
package r0;

public final class c_2 {
    public static N4.e_2 m0(int start, int endExclusive) {
        // When endExclusive is Integer.MIN_VALUE, the subtraction wraps to Integer.MAX_VALUE, so
        // this stub gives start up to Integer.MAX_VALUE, while Kotlin's until returns the empty
        // range.
        return new N4.e_2(start, endExclusive - 1);
    }

    public static int G(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    public static int o(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static byte[] l(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    public static byte[] q(byte[] first, byte[] second) {
        return s(first, second);
    }

    public static byte[] r(byte[] first, byte[] second, byte[] third) {
        return s(first, second, third);
    }

    public static byte[] s(byte[]... parts) {
        int size = 0;
        for (byte[] part : parts) {
            size += part.length;
        }
        byte[] joined = new byte[size];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, joined, at, part.length);
            at += part.length;
        }
        return joined;
    }

    public static androidx.compose.ui.graphics.vector.ImageVector D() {
        return androidx.compose.material.icons.filled.DateRangeKt.getDateRange(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
