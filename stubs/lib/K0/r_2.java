// Stand-in for okhttp3.Request.Builder under its shrunk name (kind 8): i is the URL, l adds a header, p sets the method and body, e builds.
package K0;

import okhttp3.Request;

public final class r_2 {
    public v5.l_2 i;
    private final Request.Builder real = new Request.Builder();

    public r_2(int kind) {
    }

    public r_2 l(String name, String value) {
        real.header(name, value);
        return this;
    }

    public r_2 p(String method, v5.r_2 body) {
        real.method(method, body == null ? null : body.real);
        return this;
    }

    public v5.s_2 e() {
        return new v5.s_2(real.url(i.real).build());
    }
}
