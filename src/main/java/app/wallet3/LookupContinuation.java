package app.wallet3;

/**
 * Continuation for fetchAccount; key is kept across suspension.
 */
public final class LookupContinuation extends z4.c_2 {
   public String key;
   public int stateFlags;
   public Object result;
   public final AccountController owner;

   public LookupContinuation(AccountController owner, z4.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // The top bit of stateFlags marks this object as resumed before fetchAccount is entered
      // again.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.fetchAccount(null, 0L, this);
   }
}
