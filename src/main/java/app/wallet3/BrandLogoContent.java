/*
 * Renders one of three composable bodies chosen by variant. Variant 0 and any value other than 1
 * emit only the title text with default arguments. Variant 1 builds a column node that holds the
 * logo and a title with an explicit size and weight. Each branch first tests the changed bitmask
 * and the composer, and calls composer.N() instead of emitting anything when that test passes.
 * Every branch returns the same value, t4.y_2.a.
 */
package app.wallet3;

import ui.UiLambdas;

public final class BrandLogoContent implements H4.e_2 {
   /**
    * Only 1 selects the logo-and-title column; 0 and every other value give the same plain title.
    */
   public final int variant;
   public final String title;

   public BrandLogoContent(String title, int variant) {
      this.variant = variant;
      this.title = title;
   }

   @Override
   public final Object h(Object o, Object changed) {
      switch (this.variant) {
         case 0: {
            O.o_2 composer = (O.o_2) o;
            // Only the low two bits of changed are tested. For example, 6 & 3 = 2 can take the N()
            // path, while 5 & 3 = 1 always emits.
            if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
               composer.N();
            } else {
               // This is the same call as the default branch, so variant 0 and unknown variants
               // render identically.
               L.x1_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return t4.y_2.a;
         }
         case 1: {
            O.o_2 composer = (O.o_2) o;
            if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
               composer.N();
            } else {
               // Column holding the logo image and the title text
               androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
               androidx.compose.ui.layout.MeasurePolicy measurePolicy = x.u_2.a(x.l_2.c, a0.c_2.t, composer, 0);
               int compositeKey = composer.P_3;
               O.k0_2 locals = composer.m();
               androidx.compose.ui.Modifier materialized = a0.a_2.c(composer, modifier);
               z0.i_2.h.getClass();
               kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
               // V() comes before the node set-up. The node is built from nodeFactory only when
               // composer.O_3 is set; otherwise f0() is called instead.
               composer.V();
               if (composer.O_3) {
                  composer.l(nodeFactory);
               } else {
                  composer.f0();
               }
               O.b_2.s(z0.h_2.e, composer, measurePolicy);
               O.b_2.s(z0.h_2.d, composer, locals);
               kotlin.jvm.functions.Function2 setCompositeKey = z0.h_2.f;
               // The composite key is written when O_3 is set or when the value the composer holds
               // differs from compositeKey, so an unchanged key is not written again.
               if (composer.O_3 || !I4.k_2.a(composer.H(), compositeKey)) {
                  n0.F_2.n(compositeKey, composer, compositeKey, setCompositeKey);
               }
               O.b_2.s(z0.h_2.c, composer, materialized);
               f6.d_2.E(k2.a_2.O(2131230865, composer), "Acme",
                       androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.j(80),
                       17), a0.c_2.l, null, 0.0F, composer, 3504, 112);
               long fontSize = D5.l_2.D(16);
               androidx.compose.ui.text.font.FontWeight fontWeight = O0.t_2.o;
               // The UiLambdas(20) block is created only on the pass where H() returns O.k_2.a and
               // is then stored with c0. Later passes get the same object back from H(), so the
               // title modifier keeps one block instance.
               composer.S(1849434622);
               Object remembered = composer.H();
               if (remembered == O.k_2.a) {
                  remembered = new UiLambdas(20);
                  composer.c0(remembered);
               }
               H4.c_2 semanticsBlock = (H4.c_2) remembered;
               composer.p(false);
               androidx.compose.ui.Modifier titleModifier = H0.k_2.a(modifier, false, semanticsBlock);
               // Unlike the other branches, this call passes the semantics modifier, the size and
               // weight, and the literals 2 and 1 where the plain branches pass 0.
               L.x1_2.b(title, titleModifier, 0L, fontSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120788);
               // This runs after both children are emitted; it is the only p call in this branch
               // that passes true.
               composer.p(true);
            }
            return t4.y_2.a;
         }
         default: {
            O.o_2 composer = (O.o_2) o;
            if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
               composer.N();
            } else {
               L.x1_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return t4.y_2.a;
         }
      }
   }
}
