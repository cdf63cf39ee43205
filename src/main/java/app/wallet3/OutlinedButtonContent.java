/*
 * Compose content for button bodies with two modes, chosen by the variant argument: 0 selects the
 * Google layout and any other value the submit layout. Mode 0 builds an icon box holding an image,
 * then a gap of 10 and the text "Continue with Google". While inProgress, it also adds a gap and
 * an L.Y0_2.a element when the form's "method" field holds "google". The other mode puts an
 * L.Y0_2.a element and a gap of 8 before the text while inProgress, and shows either "Please
 * wait…" or the form's submitLabel.
 */
package app.wallet3;

import java.util.Iterator;

public final class OutlinedButtonContent implements H4.f {
    /**
     * Only 0 is singled out; every other value takes the default branch of g.
     */
    public final int variant;
    public final boolean inProgress;
    public final NativeForm form;

    public OutlinedButtonContent(boolean inProgress, NativeForm nativeForm, int variant) {
        this.variant = variant;
        this.inProgress = inProgress;
        this.form = nativeForm;
    }

    @Override
    public final Object g(Object scope, Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.layout.RowScope $this$OutlinedButton = (androidx.compose.foundation.layout.RowScope) scope;
                O.o_2 $composer = (O.o_2) composer;
                int changed = ((Number) changedFlags).intValue();
                I4.k_2.e($this$OutlinedButton, "$this$OutlinedButton");
                // The body runs unless the bits masked by 17 are exactly 16 and x() returns true;
                // in that case N() is called instead.
                if ((changed & 17) != 16 || !$composer.x()) {
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier iconBoxModifier = androidx.compose.foundation.a_2.b(D5.l_2.m(androidx.compose.foundation.layout.c_2.g(modifier, 26), D.e_2.a), h0.q_2.c, ui.graphics.canvas.E_2.a);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = x.p_2.d(a0.c_2.m, false);
                    int compositeKeyHash = $composer.P_3;
                    O.k0_2 localMap = $composer.m();
                    androidx.compose.ui.Modifier materialized = a0.a_2.c($composer, iconBoxModifier);
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
                    $composer.V();
                    // O_3 chooses between passing nodeFactory to l and calling f0. The same flag
                    // also forces the composite key hash write below.
                    if ($composer.O_3) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.f0();
                    }
                    O.b_2.s(z0.h_2.e, $composer, measurePolicy);
                    O.b_2.s(z0.h_2.d, $composer, localMap);
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = z0.h_2.f;
                    // The hash is written when O_3 is set or when H() returns something other than
                    // the boxed compositeKeyHash, so an unchanged hash is not written again.
                    if ($composer.O_3 || !I4.k_2.a($composer.H(), Integer.valueOf(compositeKeyHash))) {
                        n0.F_2.n(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    O.b_2.s(z0.h_2.c, $composer, materialized);
                    f6.d_2.E(k2.a_2.O(2131230836, $composer), null, androidx.compose.foundation.layout.c_2.g(modifier, 20), null, x0.i_2.a, 0.0f, $composer, 25008, 104);
                    $composer.p(true);
                    x.d_2.b($composer, androidx.compose.foundation.layout.c_2.j(10));
                    androidx.compose.ui.text.font.FontFamily fontFamily = androidx.compose.ui.text.font.FontFamily.Companion.getDefault();
                    androidx.compose.ui.text.font.FontWeight fontWeight = O0.t_2.n;
                    L.x1_2.b("Continue with Google", null, 0L, D5.l_2.D(14), fontWeight, fontFamily, 0L, null, D5.l_2.D(20), 0, false, 0, 0, null, $composer, 1772550, 6, 129942);
                    if (this.inProgress) {
                        // Show a spinner only while the chosen sign-in method is Google.
                        Iterator iterator = this.form.fields.iterator();
                        // The loop keeps the first field whose id is "method" and never sees any
                        // later field with that id. If there is no such field, methodField stays
                        // null, and null is what gets compared with "google".
                        NativeField methodField = null;
                        while (iterator.hasNext()) {
                            NativeField item = (NativeField) iterator.next();
                            if (I4.k_2.a(item.id, "method")) {
                                methodField = item;
                                break;
                            }
                        }
                        // Example: with fields [email, method="google"], the loop stops at the
                        // second entry, and its value "google" is the one checked here.
                        if (I4.k_2.a(methodField != null ? methodField.value : null, "google")) {
                            x.d_2.b($composer, androidx.compose.foundation.layout.c_2.j(8));
                            L.Y0_2.a(androidx.compose.foundation.layout.c_2.g(modifier, 18), 0L, 2, 0L, 0, $composer, 390, 26);
                        }
                    }
                } else {
                    $composer.N();
                }
                return t4.y_2.a;
            default:
                androidx.compose.foundation.layout.RowScope $this$Button = (androidx.compose.foundation.layout.RowScope) scope;
                O.o_2 $composer2 = (O.o_2) composer;
                int changed2 = ((Number) changedFlags).intValue();
                I4.k_2.e($this$Button, "$this$Button");
                if ((changed2 & 17) != 16 || !$composer2.x()) {
                    $composer2.S(-960287834);
                    // inProgress is read once into loading, so the leading element and the label
                    // choice below use the same value.
                    boolean loading = this.inProgress;
                    if (loading) {
                        // This spinner passes MarketScreens.buttonContentColor, while the Google variant
                        // passes 0L in that position.
                        L.Y0_2.a(androidx.compose.foundation.layout.c_2.g(androidx.compose.ui.Modifier.Companion, 18), MarketScreens.buttonContentColor, 2, 0L, 0, $composer2, 438, 24);
                        x.d_2.b($composer2, androidx.compose.foundation.layout.c_2.j(8));
                    }
                    $composer2.p(false);
                    // While loading, "Please wait…" is shown and form is not read in this mode;
                    // otherwise form.submitLabel is shown.
                    L.x1_2.b(loading ? "Please wait…" : this.form.submitLabel, null, 0L, 0L, O0.t_2.o, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 196608, 0, 131038);
                } else {
                    $composer2.N();
                }
                return t4.y_2.a;
        }
    }
}
