// Stand-in for okhttp3.OkHttpClient.Builder under its shrunk name: f retries, h and i redirects, v/w/x the call, connect and read timeouts in milliseconds.
package v5;

public final class o_2 {
    public boolean f = true;
    public boolean h = true;
    public boolean i = true;
    public int v;
    public int w = 10_000;
    public int x = 10_000;
}
