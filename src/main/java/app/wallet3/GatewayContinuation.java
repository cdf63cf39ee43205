/*
 * Suspension frame for IntentBuilder.runLiquidityHandoff, whose mutable fields carry values across
 * suspension points. n saves the resumed result, sets the sign bit of stateFlags and calls
 * runLiquidityHandoff again with null, false and this frame.
 */
package app.wallet3;

public final class GatewayContinuation extends z4.c_2 {
   public AssetDetails request;
   public String label;
   public kotlinx.coroutines.sync.Mutex config;
   public PreparedNativeLiquidity client;
   public Object pending;
   public IntentBuilder builder;
   public boolean finished;
   public int stateFlags;
   public Object result;
   public final IntentBuilder owner;

   public GatewayContinuation(IntentBuilder owner, z4.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.runLiquidityHandoff(null, false, this);
   }
}
