/*
 * Resumption state for AccountRepository.syncAccountData, carrying a JSONObject, a String and two
 * AccountRepository references; n saves the result, sets the sign bit of label and re-enters
 * syncAccountData with this object.
 */
package app.wallet3;

import org.json.JSONObject;

public final class SecondaryContinuation extends z4.c_2 {
   public JSONObject L$0;
   public String L$1;
   public AccountRepository L$2;
   public AccountRepository L$3;
   public Object result;
   public int label;
   public final AccountRepository this$0;

   public SecondaryContinuation(AccountRepository repository, z4.c_2 completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.syncAccountData(this);
   }
}
