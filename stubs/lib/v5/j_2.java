// Stand-in for okhttp3.Headers under its shrunk name: h lists the values of one header.
package v5;

import java.util.List;

import okhttp3.Headers;

public final class j_2 {
    public final Headers real;

    public j_2(Headers real) {
        this.real = real;
    }

    public List<String> h(String name) {
        return real.values(name);
    }
}
