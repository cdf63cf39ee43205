/*
 * Holds the suspended state of the host's native-transfer call between resumptions: the input,
 * JSON, prepared session, step and token it keeps. Resuming stores the result, sets the sign bit
 * of label and re-enters executeNativeTransfer with this object as its continuation.
 */
package app.wallet3;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object input;
   public JSONObject json;
   public PreparedNativeTransfer session;
   public TransferRequest2 step;
   public String token;
   public final CrossChainDepositFlow host;

   public AccountContinuation(CrossChainDepositFlow host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.host.executeNativeTransfer(null, null, this);
   }
}
