// Stand-in for an R8 outlined string helper under another name: withMessage joins the two.
package strings;

public final class StringFunctions {
    private StringFunctions() {
    }

    public static String withMessage(String prefix, String message) {
        return prefix + message;
    }
}
