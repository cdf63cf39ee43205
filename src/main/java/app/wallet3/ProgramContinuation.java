/*
 * Suspension frame for ConditionalOrderScheduler.schedule; first, second and third carry values
 * across suspension. n records the result, sets the sign bit of stateFlags and calls schedule
 * again with this frame.
 */
package app.wallet3;

public final class ProgramContinuation extends z4.c_2 {
   public final ConditionalOrderScheduler owner;
   public Object first;
   public Object second;
   public Object third;
   public int stateFlags;
   public Object result;

   public ProgramContinuation(ConditionalOrderScheduler owner, z4.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.schedule(null, this);
   }
}
