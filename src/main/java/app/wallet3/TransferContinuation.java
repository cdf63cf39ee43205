/*
 * Keeps asset, network, chain, wallet, API response, token and JSON across suspensions of the
 * owner's transfer call. Resuming stores the result, sets label's sign bit and re-enters transfer
 * with this object as the continuation.
 */
package app.wallet3;

import org.json.JSONObject;

import api.ApiConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferContinuation extends ContinuationImpl {
   public Object asset;
   public Object network;
   public Object chain;
   public Object wallet;
   public ApiConfig response;
   public String token;
   public JSONObject json;
   public Object result;
   public int label;
   public final ConditionalOrderScheduler owner;

   public TransferContinuation(ConditionalOrderScheduler owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.transfer(null, null, null, this);
   }
}
