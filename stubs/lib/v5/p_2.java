// Stand-in for okhttp3.OkHttpClient under its shrunk name: the real client built from the shrunk builder; i is its dispatcher.
package v5;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class p_2 {
    public final OkHttpClient real;
    public final A.d0_2 i = new A.d0_2();

    public p_2(o_2 builder) {
        this.real = new OkHttpClient.Builder()
                .retryOnConnectionFailure(builder.f)
                .followRedirects(builder.h)
                .followSslRedirects(builder.i)
                .callTimeout(builder.v, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.w, TimeUnit.MILLISECONDS)
                .readTimeout(builder.x, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.x, TimeUnit.MILLISECONDS)
                .build();
    }
}
