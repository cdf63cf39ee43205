/*
 * Resumption state for AccountRepository.refreshAccounts, carrying a String and a JSONObject in
 * L$0 and L$1; n saves the result, sets the sign bit of label and re-enters refreshAccounts with
 * this object.
 */
package app.wallet3;

import org.json.JSONObject;

public final class JsonContinuation2 extends z4.c_2 {
   public String L$0;
   public JSONObject L$1;
   public Object result;
   public int label;
   public final AccountRepository this$0;

   public JsonContinuation2(AccountRepository repository, z4.c_2 completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refreshAccounts(this);
   }
}
