/*
 * Composable body that draws one of two views of a Review. Variant 0 draws the review's title as
 * text. Any other variant lays out a scrollable column of label/value rows, followed by an
 * optional warning chip. Both branches draw nothing new when the low two bits of o2 equal 2 and
 * composer.x() is true; in that case composer.N() runs instead. The review is fixed at
 * construction, and variant picks the branch on every call.
 */
package app.wallet3;

import java.util.List;

public final class ListContent implements H4.e_2 {
    public final int variant;
    public final Review review;

    public ListContent(Review review, int variant) {
        this.variant = variant;
        this.review = review;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        t4.y_2 unit = t4.y_2.a;
        Review review = this.review;
        switch (this.variant) {
            case 0:
                {
                    O.o_2 composer = (O.o_2) o1;
                    // Worked example: o2 = 6 gives 6 & 3 = 2, so the title is skipped when
                    // composer.x() is true. o2 = 7 gives 3, so the title is always drawn.
                    if ((((Number) o2).intValue() & 3) == 2 && composer.x()) {
                        composer.N();
                    } else {
                        L.x1_2.b(review.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((L.E1_2) composer.k(L.F1_2.a)).g, composer, 0, 0, 65534);
                    }
                    return unit;
                }
            default:
                {
                    O.o_2 composer = (O.o_2) o1;
                    if ((((Number) o2).intValue() & 3) == 2 && composer.x()) {
                        composer.N();
                    } else {
                        // Scrollable column with the review items and an optional note below them
                        androidx.compose.ui.Modifier modifier = g0.a_2.V(androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.Modifier.Companion, 0.0F, 440, 1),
                                g0.a_2.U(composer), true);
                        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = x.l_2.a;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = x.u_2.a(new x.i_2(12), a0.c_2.t, composer, 6);
                        int keyHash = composer.P_3;
                        O.k0_2 localMap = composer.m();
                        androidx.compose.ui.Modifier materialized = a0.a_2.c(composer, modifier);
                        z0.i_2.h.getClass();
                        kotlin.jvm.functions.Function0 factory = z0.h_2.b;
                        // composer.V() runs before the branch on composer.O_3. When O_3 is true
                        // the factory goes to composer.l; otherwise composer.f0() is called.
                        composer.V();
                        if (composer.O_3) {
                            composer.l(factory);
                        } else {
                            composer.f0();
                        }
                        // The measure policy, local map, key hash and materialized modifier are
                        // written in this order after the node step.
                        O.b_2.s(z0.h_2.e, composer, measurePolicy);
                        O.b_2.s(z0.h_2.d, composer, localMap);
                        kotlin.jvm.functions.Function2 setKeyHash = z0.h_2.f;
                        // The key hash is written only when O_3 is true or composer.H() no longer
                        // equals keyHash. An unchanged hash therefore causes no extra write.
                        if (composer.O_3 || !I4.k_2.a(composer.H(), keyHash)) {
                            n0.F_2.n(keyHash, composer, keyHash, setKeyHash);
                        }
                        O.b_2.s(z0.h_2.c, composer, materialized);
                        // Each composer.S call here is followed by a composer.p(false) in the same
                        // order. The pairs bracket the rows, the optional chip and an empty pair,
                        // and composer.p(true) comes last. Keep this pairing when adding content.
                        composer.S(30563768);
                        // Every element of review.items must be a ReviewLine, or the loop throws
                        // ClassCastException.
                        for (ReviewLine item : (List<ReviewLine>) review.lines) {
                            // Rows are drawn in list order. An empty list draws no rows, but the
                            // chip below can still appear.
                            MarketScreens.TwoColumnRow(item.label, item.value, composer, 0);
                        }
                        composer.p(false);
                        composer.S(30566119);
                        String note = review.warning;
                        // Only a null warning suppresses the chip; an empty string still draws
                        // one.
                        if (note != null) {
                            MarketScreens.TagChip(note, false, composer, 0, 2);
                        }
                        composer.p(false);
                        composer.S(30567895);
                        composer.p(false);
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
