package app.wallet3;

/**
 * Recomposition callback that calls MarketScreens.QuickActionButton again with the text,
 * ImageVector, enabled flag, modifier and click handler captured at construction.
 */
public final class OrderSubmitAction implements H4.e_2 {
   public final androidx.compose.ui.Modifier $modifier;
   public final boolean $enabled;
   public final H4.a_2 $onClick;
   public final String $text;
   public final androidx.compose.ui.graphics.vector.ImageVector $textColor;
   public final int $$changed;

   public OrderSubmitAction(String text, androidx.compose.ui.graphics.vector.ImageVector textColor, boolean enabled, androidx.compose.ui.Modifier modifier, H4.a_2 onClick, int changed) {
      this.$text = text;
      this.$textColor = textColor;
      this.$enabled = enabled;
      this.$modifier = modifier;
      this.$onClick = onClick;
      this.$$changed = changed;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      O.o_2 composer = (O.o_2)composerArg;
      ((Integer)changedArg).intValue();
      // The captured $$changed is ORed with 1 before going through O.b_2.u, so bit 0 is always set
      // on this call; for example a stored 6 becomes 7, and a stored 7 stays 7.
      MarketScreens.QuickActionButton(this.$text, this.$textColor, this.$enabled, this.$modifier, this.$onClick, composer, O.b_2.u(this.$$changed | 1));
      return t4.y_2.a;
   }
}
