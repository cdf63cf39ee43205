// Stand-in for R8's outlined helpers under their shrunk name, with the argument orders their callers use.
package A;

import java.util.Objects;
import java.util.regex.Pattern;

public class o_2 {
    /** One data-class hash step: (hash + value.hashCode()) * 31. */
    public static int e(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }

    public static String q(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static StringBuilder r(String first, Object second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static boolean z(String regex, String expression, CharSequence input) {
        Pattern pattern = Pattern.compile(regex);
        I4.k_2.d(pattern, expression);
        return pattern.matcher(input).matches();
    }
}
