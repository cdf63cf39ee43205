/*
 * Continuation frame for AccountController.launchLeg. Its public fields keep that method's values
 * while it is suspended. invokeSuspend stores the incoming result, sets the sign bit of state and
 * re-enters launchLeg with a null request and this frame.
 */
package app.wallet3;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchLegCall extends ContinuationImpl {
   public AccountController I$0;
   public LegRequest L$0;
   public String L$1;
   public List L$2;
   public String L$3;
   public Object result;
   public int state;
   public final AccountController accounts;

   public LaunchLegCall(AccountController accounts, ContinuationImpl completion) {
      super(completion);
      this.accounts = accounts;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.accounts.launchLeg(null, this);
   }
}
