/*
 * Suspension frame for ApiClient.performApiCall that keeps url, session id, body and the
 * authorized flag across suspension. n saves the resumed result, sets the sign bit of stateFlags
 * and calls performApiCall again with this frame.
 */
package app.wallet3;

import org.json.JSONObject;

import api.ApiClient;

public final class SessionRequestContinuation extends z4.c_2 {
   public final ApiClient client;
   public v5.l_2 url;
   public String sessionId;
   public JSONObject jsonBody;
   public boolean authorized;
   public int stateFlags;
   public Object result;

   public SessionRequestContinuation(ApiClient client, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.client.performApiCall(null, null, false, this);
   }
}
