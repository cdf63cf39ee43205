package app.wallet3;

/**
 * Click handler that sets a Boolean MutableState according to the case fixed at construction: case
 * 0 sets true, case 1 sets false, and every other case also sets true.
 */
public final class SetFlagAction implements H4.a_2 {
   public final androidx.compose.runtime.MutableState $flag$delegate;
   public final int $switch_field;

   public SetFlagAction(androidx.compose.runtime.MutableState flag, int switchField) {
      this.$switch_field = switchField;
      this.$flag$delegate = flag;
   }

   @Override
   public final Object b() {
      t4.y_2 unit = t4.y_2.a;
      androidx.compose.runtime.MutableState flag = this.$flag$delegate;
      L.C_2 colors;
      // For example a switchField of 2 takes the default branch and, like case 0, sets the flag to
      // true.
      switch(this.$switch_field) {
      case 0:
         flag.setValue(true);
         break;
      case 1:
         flag.setValue(false);
         break;
      default:
         colors = MarketScreens.colors;
         flag.setValue(true);
      }

      return unit;
   }
}
