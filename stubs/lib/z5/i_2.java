// Stand-in for okhttp3's RealCall under its shrunk name: n marks it executed, m is its timeout, f runs it through the real client.
package z5;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class i_2 {
    public final v5.p_2 i;
    public final AtomicBoolean n = new AtomicBoolean();
    public final Timeout m = new Timeout();
    public Object o;
    private final v5.s_2 request;

    public i_2(v5.p_2 client, v5.s_2 request, boolean forWebSocket) {
        this.i = client;
        this.request = request;
    }

    public v5.t_2 f() throws IOException {
        return new v5.t_2(i.real.newCall(request.real).execute());
    }

    /** The call's timeout; the real client enforces it. */
    public static final class Timeout {
        public void h() {
        }
    }
}
