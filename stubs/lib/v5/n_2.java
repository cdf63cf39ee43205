// Stand-in for okhttp3.MediaType under its shrunk name: b holds the parameter names and values, c the pattern of one parameter.
package v5;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;

public final class n_2 {
    public static final Pattern c = Pattern.compile(";\\s*([^=;\\s]+)=(\"[^\"]*\"|[^;\\s]*)");
    public final MediaType real;
    public final String[] b;

    public n_2(MediaType real) {
        this.real = real;
        List<String> parameters = new ArrayList<>();
        Matcher m = c.matcher(real.toString());
        while (m.find()) {
            String value = m.group(2);
            parameters.add(m.group(1));
            parameters.add(value.startsWith("\"") ? value.substring(1, value.length() - 1) : value);
        }
        this.b = parameters.toArray(new String[0]);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
