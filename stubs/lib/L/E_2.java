// Stand-in for material3's LocalColorScheme under its shrunk name: a is the local, read as L.C_2.
package L;

public final class E_2 {
    public static final O.Q0_2 a = new O.Q0_2(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme(),
            scheme -> new C_2((androidx.compose.material3.ColorScheme) scheme));

    private E_2() {
    }
}
