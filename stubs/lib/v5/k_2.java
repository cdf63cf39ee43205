// Stand-in for okhttp3.HttpUrl.Builder under its shrunk name: c parses a URL (against a base when one is given), a builds it.
package v5;

import okhttp3.HttpUrl;

public final class k_2 {
    private HttpUrl url;

    public k_2 c(l_2 base, String input) {
        HttpUrl parsed = base == null ? HttpUrl.parse(input) : base.real.resolve(input);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        this.url = parsed;
        return this;
    }

    public l_2 a() {
        return new l_2(url);
    }
}
