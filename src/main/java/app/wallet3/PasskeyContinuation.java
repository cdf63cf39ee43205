/*
 * Carries verifyPasskey's two saved strings and its label between suspensions. On resume it stores
 * the result, sets the label's high bit and re-enters verifyPasskey with three null arguments and
 * itself.
 */
package app.wallet3;

public final class PasskeyContinuation extends z4.c_2 {
   public String firstValue;
   public String secondValue;
   public Object result;
   public int label;
   public final ConditionalOrderScheduler scheduler;

   public PasskeyContinuation(ConditionalOrderScheduler scheduler, z4.c_2 completion) {
      super(completion);
      this.scheduler = scheduler;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.scheduler.verifyPasskey(null, null, null, this);
   }
}
