package app.wallet3;

/**
 * Holds a String in L$0 and a long in J$0 that SignInClient.requireSameUser keeps across suspension.
 */
public final class TimestampContinuation extends z4.c_2 {
   public String L$0;
   public long J$0;
   public Object result;
   public int label;
   public final SignInClient this$0;

   public TimestampContinuation(SignInClient client, z4.c_2 completion) {
      super(completion);
      this.this$0 = client;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // Setting label's high bit marks this call as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.requireSameUser(null, 0L, this);
   }
}
