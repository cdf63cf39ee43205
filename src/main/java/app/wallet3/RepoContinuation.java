/*
 * Resumption state for AccountRepository.loadAccountDetails: n saves the result, sets the sign bit
 * of label and calls loadAccountDetails with two nulls and this object, letting its
 * PublicMessageException and JSONException pass up to the caller.
 */
package app.wallet3;

import org.json.JSONException;

public final class RepoContinuation extends z4.c_2 {
   public Object L$0;
   public Object L$1;
   public Object result;
   public int label;
   public final AccountRepository this$0;

   public RepoContinuation(AccountRepository repository, z4.c_2 completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object n(Object result) throws PublicMessageException, JSONException {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadAccountDetails(null, null, this);
   }
}
