/*
 * Holds fetchNativeTransferEnabled's saved value and label while it is suspended. On resume it
 * stores the result, sets the label's top bit and re-enters that method with this object.
 */
package app.wallet3;

public final class TokenRenewContinuation extends z4.c_2 {
   public Object savedValue;
   public Object result;
   public int label;
   public final IntentBuilder builder;

   public TokenRenewContinuation(IntentBuilder builder, z4.c_2 completion) {
      super(completion);
      this.builder = builder;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.builder.fetchNativeTransferEnabled(this);
   }
}
