// Stand-in for okhttp3's shrunk URL helpers: g writes query names and values as a query string.
package v5;

import java.util.List;

public final class b_2 {
    public static void g(List<String> namesAndValues, StringBuilder out) {
        for (int index = 0; index < namesAndValues.size(); index += 2) {
            if (index > 0) {
                out.append('&');
            }
            out.append(namesAndValues.get(index));
            String value = namesAndValues.get(index + 1);
            if (value != null) {
                out.append('=').append(value);
            }
        }
    }
}
