/*
 * Resumption state for WalletSettingsManager.verifyAccount, carrying one String; n saves the
 * result, sets the sign bit of label and re-enters verifyAccount with null and this object.
 */
package app.wallet3;

public final class WalletContinuation extends z4.c_2 {
   public String L$0;
   public Object result;
   public int label;
   public final WalletSettingsManager this$0;

   public WalletContinuation(WalletSettingsManager store, z4.c_2 completion) {
      super(completion);
      this.this$0 = store;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.verifyAccount(null, this);
   }
}
