// Stand-in for kotlin.text.StringsKt under its shrunk name: Y is toDoubleOrNull.
package Q4;

public final class o_2 {
    public static Double Y(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
