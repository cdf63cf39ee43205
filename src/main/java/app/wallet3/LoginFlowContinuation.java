/*
 * Saves resumeFlow's text, list and step label while it is suspended. Resuming stores the result,
 * flags the label's sign bit and calls ConditionalOrderScheduler.resumeFlow again with this
 * object.
 */
package app.wallet3;

import java.util.List;

public final class LoginFlowContinuation extends z4.c_2 {
   public String savedText;
   public List savedList;
   public Object result;
   public int label;
   public final ConditionalOrderScheduler scheduler;

   public LoginFlowContinuation(ConditionalOrderScheduler scheduler, z4.c_2 completion) {
      super(completion);
      this.scheduler = scheduler;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.scheduler.resumeFlow(this);
   }
}
