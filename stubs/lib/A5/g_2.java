// Stand-in for okhttp3.ResponseBody under its shrunk name: b().G() is its byte stream.
package A5;

import java.io.InputStream;

import okhttp3.ResponseBody;

public final class g_2 {
    public final ResponseBody real;

    public g_2(ResponseBody real) {
        this.real = real;
    }

    public g_2 b() {
        return this;
    }

    public InputStream G() {
        return real.byteStream();
    }
}
