/*
 * Resumption state for WalletSettingsManager.saveSettings, carrying a NativeForm, a Mutex, a
 * MapSource and three untyped values; n saves the result, sets the sign bit of label and re-enters
 * saveSettings with null and this object.
 */
package app.wallet3;

public final class TradeContinuation extends z4.c_2 {
   public NativeForm L$0;
   public kotlinx.coroutines.sync.Mutex L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public MapSource L$5;
   public Object result;
   public int label;
   public final WalletSettingsManager this$0;

   public TradeContinuation(WalletSettingsManager store, z4.c_2 completion) {
      super(completion);
      this.this$0 = store;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.saveSettings(null, this);
   }
}
