/*
 * Continuation frame for IntentBuilder.refresh that keeps a Quote across a suspension. On resume
 * it saves the result, sets the sign bit of label and calls refresh again with null and this
 * frame.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableRepositoryCall extends ContinuationImpl {
   public Quote L$0;
   public int label;
   public Object result;
   public final IntentBuilder repository;

   public ResumableRepositoryCall(IntentBuilder repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.refresh(null, this);
   }
}
