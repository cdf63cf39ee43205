// Stand-in for material3's ColorScheme under its shrunk name: the real scheme it wraps.
package L;

public final class C_2 implements compose.Wrapper {
    public final androidx.compose.material3.ColorScheme scheme;

    public C_2(androidx.compose.material3.ColorScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public Object real() {
        return scheme;
    }
}
