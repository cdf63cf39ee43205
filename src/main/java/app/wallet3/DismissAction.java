/*
 * Click handler that, when the UI state has a trade form, sends a SetField event setting the
 * captured field of that form to the token name, then sets the sync-visible state to true.
 */
package app.wallet3;

public final class DismissAction implements H4.a_2 {
   public final H4.c_2 $onEvent;
   public final androidx.compose.runtime.MutableState $syncVisible$delegate;
   public final String $tokenName;
   public final NativeField $field;
   public final UiState $state;

   public DismissAction(UiState state, H4.c_2 onEvent, NativeField field, String tokenName, androidx.compose.runtime.MutableState syncVisible) {
      this.$state = state;
      this.$onEvent = onEvent;
      this.$field = field;
      this.$tokenName = tokenName;
      this.$syncVisible$delegate = syncVisible;
   }

   @Override
   public final Object b() {
      NativeForm form = this.$state.tradeForm;
      // With no trade form no event is sent, yet the sync state below is still set to true.
      if (form != null) {
         this.$onEvent.i(new SetField(form.id, this.$field.id, this.$tokenName));
      }

      androidx.compose.runtime.MutableState syncVisible = this.$syncVisible$delegate;
      L.C_2 colors = MarketScreens.colors;
      syncVisible.setValue(true);
      return t4.y_2.a;
   }
}
