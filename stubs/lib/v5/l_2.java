// Stand-in for okhttp3.HttpUrl under its shrunk name: the fields and members the code reads, taken from the real URL it wraps.
package v5;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public final class l_2 {
    public final HttpUrl real;
    public final String d;
    public final int e;
    public final List<String> f;
    public final String g;
    public final String h;
    public final boolean i;

    public l_2(HttpUrl real) {
        this.real = real;
        this.d = real.host();
        this.e = real.port();
        List<String> query = null;
        if (real.encodedQuery() != null) {
            query = new ArrayList<>();
            for (int index = 0; index < real.querySize(); index++) {
                query.add(real.queryParameterName(index));
                query.add(real.queryParameterValue(index));
            }
        }
        this.f = query;
        this.g = real.fragment();
        this.h = real.toString();
        this.i = real.isHttps();
    }

    /** The encoded path. */
    public String b() {
        return real.encodedPath();
    }

    /** The encoded user name. */
    public String e() {
        return real.encodedUsername();
    }

    /** The encoded password. */
    public String a() {
        return real.encodedPassword();
    }

    @Override
    public String toString() {
        return h;
    }
}
