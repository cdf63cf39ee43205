// Stand-in for kotlin.text.StringsKt.replace(String, char, char) under another name.
package Q4;

public final class AddressUtils {
    public static String replaceChar(String text, char oldChar, char newChar) {
        return kotlin.text.StringsKt.replace(text, oldChar, newChar, false);
    }
}
