// Stand-in for material3's LocalTypography under its shrunk name: a is the local, read as L.E1_2.
package L;

public final class F1_2 {
    public static final O.Q0_2 a = new O.Q0_2(androidx.compose.material3.TypographyKt.getLocalTypography(),
            typography -> new E1_2((androidx.compose.material3.Typography) typography));

    private F1_2() {
    }
}
