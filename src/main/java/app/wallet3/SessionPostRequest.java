/*
 * Coroutine body that sends one HTTP request for ApiClient and returns the response as a parsed
 * JSONObject; j makes a copy bound to a new completion, and h runs it with t4.y_2.a. The request
 * gets Accept and Origin headers, optional bearer and subject headers, and a session cookie taken
 * from the store's "sessions" object under sessionId. It gets a POST body only when json is
 * non-null. After the blocking call, a qualifying Set-Cookie value is written back under the same
 * sessionId, and the body is read with a size cap. The result is dropped if the current account id
 * no longer equals accountId, and redirects and non-2xx statuses end in ApiException.
 */
package app.wallet3;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import api.ApiClient;
import storage.LocalStore;

public final class SessionPostRequest extends z4.i_2 implements H4.e_2 {
   public final v5.l_2 url;
   public final ApiClient client;
   public final boolean includeAuthorization;
   public final NativeIdentity session;
   public final String sessionId;
   public final JSONObject json;
   public final String accountId;

   public SessionPostRequest(v5.l_2 url, ApiClient client, boolean includeAuthorization, NativeIdentity session, String sessionId, JSONObject json, String accountId, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.url = url;
      this.client = client;
      this.includeAuthorization = includeAuthorization;
      this.session = session;
      this.sessionId = sessionId;
      this.json = json;
      this.accountId = accountId;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      return ((SessionPostRequest) j((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).n(t4.y_2.a);
   }

   @Override
   public final kotlin.coroutines.Continuation j(Object value, kotlin.coroutines.Continuation completion) {
      return new SessionPostRequest(url, client, includeAuthorization, session, sessionId, json, accountId, completion);
   }

   @Override
   public final Object n(Object result) {
      try {
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         g0.a_2.a0(result);
         K0.r_2 builder = new K0.r_2(8);
         v5.l_2 url = this.url;
         I4.k_2.e(url, "url");
         builder.i = url;
         builder.l("Accept", "application/json");
         // Origin comes from the client's base URL, not from the request url, so it is the same
         // for every endpoint.
         builder.l("Origin", Q4.i_2.R0(((v5.l_2) client.baseUrl).h, '/'));
         // Both includeAuthorization and a non-null session are needed. With a null session the
         // request goes out without these headers instead of failing.
         if (this.includeAuthorization) {
            NativeIdentity identity = session;
            if (identity != null) {
               builder.l("Authorization", "Bearer " + identity.accessToken);
               builder.l("X-Sanvio-Subject", session.subject);
            }
         }
         LocalStore store = (LocalStore) client.store;
         JSONObject state;
         // The state is read under the store lock; the sessions lookup below works on the returned
         // object outside the lock.
         synchronized (store.lock) {
            state = store.readState();
         }
         JSONObject sessions = state.optJSONObject("sessions");
         JSONObject entry;
         if (sessions != null) {
            entry = sessions.optJSONObject(this.sessionId);
         } else {
            entry = null;
         }
         String token;
         // After this step token is non-null, whatever the stored state holds.
         if (entry == null || (token = entry.optString("value")) == null) {
            token = "";
         }
         // Only a well-formed, unexpired stored session is sent back as a cookie
         if (A.o_2.z("[a-f0-9]{64}", "compile(...)", token)
                 && (entry != null ? entry.optLong("expires") : 0L) > System.currentTimeMillis()) {
            // This is reached only when the stored expires value is strictly greater than the
            // current time in milliseconds, so an entry whose expiry equals now is not sent.
            builder.l("Cookie", "__Host-solens-session=".concat(token));
         }
         JSONObject json = this.json;
         if (json != null) {
            String body = json.toString();
            I4.k_2.d(body, "toString(...)");
            Charset charset = Q4.a_2.a;
            byte[] bytes = body.getBytes(charset);
            I4.k_2.d(bytes, "getBytes(...)");
            // The limit is checked on bytes in the default charset Q4.a_2.a, before the media
            // type's own charset is chosen; 262144 bytes is 256 KiB.
            if (bytes.length > 262144) {
               throw new ApiException("The request is too large.");
            }
            v5.n_2 mediaType = (v5.n_2) client.mediaType;
            // With no client media type, the body keeps the default charset and is sent with a
            // null media type.
            if (mediaType != null) {
               Pattern parsePattern = v5.n_2.c;
               String[] parameters = mediaType.b;
               // parameters holds alternating names and values. The scan visits even indexes from
               // 0 until index equals last and reads the value at index + 1; for example,
               // [charset, latin1] stops at index 0 and yields latin1.
               int last = r0.c_2.G(0, parameters.length - 1, 2);
               String charsetName;
               found: {
                  if (last >= 0) {
                     int index = 0;
                     while (true) {
                        if (Q4.p_2.c0(parameters[index], "charset")) {
                           charsetName = parameters[index + 1];
                           break found;
                        }
                        if (index == last) {
                           break;
                        }
                        index += 2;
                     }
                  }
                  charsetName = null;
               }
               if (charsetName != null) {
                  // Charset.forName throws subclasses of IllegalArgumentException for bad or
                  // unsupported names, so such a name is handled like no charset rather than
                  // failing the request.
                  try {
                     charset = Charset.forName(charsetName);
                  } catch (IllegalArgumentException e) {
                     charset = null;
                  }
               } else {
                  charset = null;
               }
               if (charset == null) {
                  // Without a usable charset the body is sent as UTF-8
                  charset = Q4.a_2.a;
                  Pattern fallbackPattern = v5.n_2.c;
                  String withCharset = mediaType + "; charset=utf-8";
                  I4.k_2.e(withCharset, "<this>");
                  // mediaType is set to null first, so the catch below needs no assignment.
                  mediaType = null;
                  try {
                     mediaType = g0.e_2.s(withCharset);
                  } catch (IllegalArgumentException e) {
                     // an unparseable media type leaves the body without one
                  }
               }
            }
            // The body is encoded again here with the final charset; the size check above used the
            // default-charset bytes.
            byte[] encoded = body.getBytes(charset);
            I4.k_2.d(encoded, "this as java.lang.String).getBytes(charset)");
            int length = encoded.length;
            w5.b_2.c(encoded.length, 0, length);
            builder.p("POST", new v5.r_2(mediaType, length, encoded));
         }
         v5.p_2 http = (v5.p_2) client.http;
         v5.s_2 request = builder.e();
         http.getClass();
         z5.i_2 call = new z5.i_2(http, request, false);
         // compareAndSet on n lets each call object run only once; a second attempt throws
         // IllegalStateException.
         if (!call.n.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
         }
         call.m.h();
         D5.n_2 platform = D5.n_2.a;
         call.o = D5.n_2.a.g();
         v5.t_2 response;
         // The call is added to the dispatcher's deque under its lock before running. u is invoked
         // with that deque and the call on both the failure path and the success path.
         try {
            A.d0_2 dispatcher = http.i;
            synchronized (dispatcher) {
               ((ArrayDeque) dispatcher.m).add(call);
            }
            response = call.f();
         } catch (Throwable e) {
            A.d0_2 dispatcher = call.i.i;
            dispatcher.u((ArrayDeque) dispatcher.m, call);
            throw e;
         }
         A.d0_2 dispatcher = http.i;
         dispatcher.u((ArrayDeque) dispatcher.m, call);
         ApiClient apiClient = client;
         String accountId = this.accountId;
         v5.l_2 requestUrl = this.url;
         String sessionId = this.sessionId;
         JSONObject parsed;
         done: {
            try {
               int code = response.l;
               // 300-303, 307 and 308 all reach the redirect exception. Every other status, errors
               // included, goes on to cookie handling and body reading.
               if (code != 307 && code != 308) {
                  switch (code) {
                     case 300:
                     case 301:
                     case 302:
                     case 303:
                        break;
                     default:
                        {
                           // This runs before the status check, so cookies from error responses
                           // are saved too. Each qualifying header overwrites the entry for
                           // sessionId, so the last one wins.
                           for (String header : (List<String>) response.n.h("Set-Cookie")) {
                              Pattern cookiePattern = v5.h_2.j;
                              v5.h_2 cookie = f6.d_2.o0(requestUrl, header);
                              // Keep only a host-only, secure, HTTP-only session cookie for the API host
                              if (cookie != null && cookie.a.equals("__Host-solens-session") && cookie.i
                                      && cookie.d.equals(((v5.l_2) apiClient.baseUrl).d) && cookie.e.equals("/") && cookie.f && cookie.g) {
                                 String value = cookie.b;
                                 // The value must be exactly 64 characters from 0-9 and a-f; any
                                 // other value is ignored without an error.
                                 Pattern pattern = Pattern.compile("[a-f0-9]{64}");
                                 I4.k_2.d(pattern, "compile(...)");
                                 if (pattern.matcher(value).matches()) {
                                    LocalStore sessionStore = (LocalStore) apiClient.store;
                                    // Read, update and writeState all run inside one synchronized
                                    // block on the store lock, so no other holder of that lock can
                                    // interleave between them.
                                    synchronized (sessionStore.lock) {
                                       JSONObject stored = sessionStore.readState();
                                       JSONObject storedSessions = stored.optJSONObject("sessions");
                                       if (storedSessions == null) {
                                          storedSessions = new JSONObject();
                                       }
                                       JSONObject saved = new JSONObject().put("value", cookie.b);
                                       long now = System.currentTimeMillis();
                                       // Math.min keeps cookie.c when it is smaller, otherwise now
                                       // plus 604800000 ms, which is 7 × 24 × 3600 × 1000, or
                                       // seven days.
                                       storedSessions.put(sessionId,
                                               saved.put("expires",
                                               Math.min(cookie.c, now + 604800000L)));
                                       stored.put("sessions", storedSessions);
                                       sessionStore.writeState(stored);
                                    }
                                 }
                              }
                           }
                           A5.g_2 responseBody = response.o;
                           // A null body fails the call even for a 2xx status.
                           if (responseBody == null) {
                              throw new ApiException("The service returned an empty response.");
                           }
                           InputStream stream = responseBody.b().G();
                           ByteArrayOutputStream collected = new ByteArrayOutputStream();
                           byte[] buffer = new byte[8192];
                           while (true) {
                              int read = stream.read(buffer);
                              if (read < 0) {
                                 break;
                              }
                              // The 3145728-byte (3 MiB) cap is checked before each write, so a
                              // response of exactly 3145728 bytes is accepted and one byte more
                              // throws.
                              if (collected.size() + read > 3145728) {
                                 throw new ApiException("The service response is too large.");
                              }
                              collected.write(buffer, 0, read);
                           }
                           // Drop a response that arrived after the signed-in account changed
                           if (!I4.k_2.a(((AccountState) apiClient.accounts).account.id, accountId)) {
                              throw new ApiException("Your account changed. The previous response was discarded.");
                           }
                           try {
                              // The body is decoded as UTF-8 regardless of the response headers.
                              // Any decode or parse error becomes one generic ApiException.
                              String text = collected.toString("UTF-8");
                              parsed = new JSONObject(text);
                           } catch (Exception e) {
                              throw new ApiException("The service response could not be verified.");
                           }
                           int status = response.l;
                           // The status is checked only after parsing, so a non-2xx body that is
                           // not a JSON object reports the parse message rather than the status
                           // message.
                           if (!(200 <= status && status < 300)) {
                              String message;
                              if (status != 429) {
                                 if (status != 401) {
                                    if (status != 403) {
                                       // Server text is shown only when short and free of credentials
                                       message = parsed.optString("error");
                                       int length = message.length();
                                       // Only lengths 1 through 240 pass the length test; for
                                       // example, a 241-character error falls back to the generic
                                       // text.
                                       if (1 > length || length >= 241 || Q4.i_2.n0(message, "Bearer", true)
                                               || Q4.i_2.n0(message, "privy-app-secret", true)) {
                                          message = null;
                                       }
                                       if (message == null) {
                                          message = "The service could not complete this request.";
                                       }
                                    } else {
                                       message = "This action is not available for your account.";
                                    }
                                 } else {
                                    message = "Your session expired. Sign in again.";
                                 }
                              } else {
                                 message = "Too many requests. Wait a minute before trying again.";
                              }
                              int failedStatus = response.l;
                              new Integer(failedStatus);
                              throw new ApiException(message);
                           }
                           // Leaving through break done with parsed set is the only way to reach
                           // response.close() and the return below.
                           break done;
                        }
                  }
               }
               throw new ApiException("The service returned an unexpected redirect.");
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  // On any exception, the response and that exception are passed to K4.a_2.n in
                  // finally, and the exception then continues upward.
                  K4.a_2.n(response, e);
               }
            }
         }
         response.close();
         return parsed;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
