// Stand-in for okhttp3.Cookie under its shrunk name: a name, b value, c expiry, d domain, e path, f secure, g httpOnly, i hostOnly; j is the date pattern of cookie parsing.
package v5;

import java.util.regex.Pattern;

import okhttp3.Cookie;

public final class h_2 {
    public static final Pattern j = Pattern.compile("(\\d{2,4})[^\\d]*");
    public final String a;
    public final String b;
    public final long c;
    public final String d;
    public final String e;
    public final boolean f;
    public final boolean g;
    public final boolean i;

    public h_2(Cookie real) {
        this.a = real.name();
        this.b = real.value();
        this.c = real.expiresAt();
        this.d = real.domain();
        this.e = real.path();
        this.f = real.secure();
        this.g = real.httpOnly();
        this.i = real.hostOnly();
    }
}
