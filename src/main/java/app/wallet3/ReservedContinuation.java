/*
 * Resumption state for AccountRepository.fetchAccountState, carrying one String in L$0; n saves
 * the result, sets the sign bit of label and re-enters fetchAccountState with null and this
 * object.
 */
package app.wallet3;

public final class ReservedContinuation extends z4.c_2 {
   public String L$0;
   public Object result;
   public int label;
   public final AccountRepository this$0;

   public ReservedContinuation(AccountRepository repository, z4.c_2 completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object n(Object result) throws PublicMessageException {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchAccountState(null, this);
   }
}
