package app.wallet3;

/**
 * Continuation for verifyWorkspaceVersion; key is kept across suspension.
 */
public final class LookupContinuation extends z4.c_2 {
   public String key;
   public int stateFlags;
   public Object result;
   public final ActivityRecords owner;

   public LookupContinuation(ActivityRecords owner, z4.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // The top bit of stateFlags marks this object as resumed before verifyWorkspaceVersion is entered
      // again.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.verifyWorkspaceVersion(null, 0L, this);
   }
}
