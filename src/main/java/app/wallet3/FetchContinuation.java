/*
 * Suspension frame for IntentBuilder.verifyAccountOwner. n stores the resumed result, sets the
 * sign bit of stateFlags and calls verifyAccountOwner again with this frame.
 */
package app.wallet3;

public final class FetchContinuation extends z4.c_2 {
   public String key;
   public int stateFlags;
   public Object result;
   public final IntentBuilder gateway;

   public FetchContinuation(IntentBuilder gateway, z4.c_2 completion) {
      super(completion);
      this.gateway = gateway;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.gateway.verifyAccountOwner(null, this);
   }
}
