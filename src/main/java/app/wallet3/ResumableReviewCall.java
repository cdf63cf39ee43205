/*
 * Continuation frame for IntentBuilder.review that keeps a Quote, a JSONObject and a string across
 * suspensions. On resume it saves the result, sets the sign bit of label and re-enters review with
 * two nulls and this frame.
 */
package app.wallet3;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableReviewCall extends ContinuationImpl {
   public Quote L$0;
   public JSONObject L$1;
   public String L$2;
   public Object result;
   public int label;
   public final IntentBuilder repository;

   public ResumableReviewCall(IntentBuilder repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.review(null, null, this);
   }
}
