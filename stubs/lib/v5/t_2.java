// Stand-in for okhttp3.Response under its shrunk name: l is the status code, n the headers, o the body.
package v5;

import java.io.Closeable;

import okhttp3.Response;

public final class t_2 implements Closeable {
    public final Response real;
    public final int l;
    public final j_2 n;
    public final A5.g_2 o;

    public t_2(Response real) {
        this.real = real;
        this.l = real.code();
        this.n = new j_2(real.headers());
        this.o = real.body() == null ? null : new A5.g_2(real.body());
    }

    @Override
    public void close() {
        real.close();
    }
}
