// Stand-in for a shrunk holder of library statics: e0 is kotlin.LazyKt.lazy, Y is kotlinx.serialization's nullable serializer of the one given, o0 okhttp3.Cookie.parse; E is foundation's Image (the colour filter, never passed, defaulted).
package f6;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class d_2 {
    public static t4.n_2 e0(kotlin.jvm.functions.Function0<?> initializer) {
        return new t4.n_2(initializer);
    }

    public static m5.a_2 Y(kotlinx.serialization.KSerializer serializer) {
        return new q5.n0_2(BuiltinSerializersKt.getNullable(serializer));
    }

    public static v5.h_2 o0(v5.l_2 url, String setCookie) {
        okhttp3.Cookie cookie = okhttp3.Cookie.parse(url.real, setCookie);
        return cookie == null ? null : new v5.h_2(cookie);
    }

    public static void E(androidx.compose.ui.graphics.painter.Painter painter, String description, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        androidx.compose.foundation.ImageKt.Image(painter, description, modifier, alignment, contentScale, alpha, null, composer,
                changed, mask | 1 << 6);
    }
}
