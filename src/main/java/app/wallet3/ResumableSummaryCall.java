/*
 * Continuation frame for IntentBuilder.summarize that keeps a Quote, a JSONObject and a string
 * across suspensions. On resume it saves the result, sets the sign bit of label and re-enters
 * summarize with two nulls and this frame.
 */
package app.wallet3;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableSummaryCall extends ContinuationImpl {
   public Quote L$0;
   public JSONObject L$1;
   public String L$2;
   public int label;
   public Object result;
   public final IntentBuilder repository;

   public ResumableSummaryCall(IntentBuilder repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.summarize(null, null, this);
   }
}
