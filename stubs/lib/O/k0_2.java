// Stand-in for Compose's CompositionLocalMap under its shrunk name: the real map it wraps.
package O;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public final class k0_2 implements CompositionLocalMap {
    public final CompositionLocalMap real;

    private k0_2(CompositionLocalMap real) {
        this.real = real;
    }

    public static k0_2 of(CompositionLocalMap map) {
        return map instanceof k0_2 ? (k0_2) map : new k0_2(map);
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }
}
