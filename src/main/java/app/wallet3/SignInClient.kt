/*
 * Holds the sign-in state in stateFlow, exposed read-only as stateView, together with a
 * requestCounter generation, a mutex and an OAuth session store. It builds sessionApi, whose
 * listener feeds auth changes back into onAuthStateChanged and MFA demands into stateFlow. Sign-in
 * flows call resetSession and then completeSignIn. Wallet actions go through performWalletRequest,
 * which runs WalletSignInTask under the mutex and checks the user again through requireSameUser.
 * runWithErrorMessage turns unexpected failures into a WalletException that carries a user-facing
 * label. The client must be constructed on the main thread.
 */
package app.wallet3

import android.os.Looper
import app.auth.AuthState
import app.auth.Authenticated
import app.auth.AuthenticatedUnverified
import app.auth.Unauthenticated
import app.auth.UserSession
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import xyz.sanvio.app.NativeApplication

class SignInClient(
  application: NativeApplication,
  val clientId: String,
  appClientId: String,
) : SuspendFunction {
  val mutex: Mutex
  /**
   * Generation number: the email sign-in flow increments it on each attempt, so a value captured
   * earlier stops matching.
   */
  val requestCounter: AtomicLong
  val stateFlow: MutableStateFlow<PrivyState>
  val sessionStore: OAuthSessionStore

  val stateView: StateFlow<PrivyState>
  val sessionApi: SessionTokenRefresher

  init {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    mutex = Mutex()
    requestCounter = AtomicLong(0L)
    stateFlow = MutableStateFlow(PrivyState(null, null, null, null, 63))
    // The lambda reads sessionApi only when it is invoked, so sessionApi can be assigned later in
    // this init block.
    sessionStore = OAuthSessionStore(scope) { this@SignInClient.sessionApi.pollPendingLogin() }
    stateView = stateFlow.asStateFlow()
    require(Looper.myLooper() == Looper.getMainLooper()) { "Initialize wallet sign-in on the main thread." }
    // Both ids must be 6 to 200 letters, digits, underscores or hyphens, so a 5-character id fails
    // with IllegalArgumentException.
    require(APP_CLIENT_ID_PATTERN.matches(clientId) && APP_CLIENT_ID_PATTERN.matches(appClientId)) {
      "Android account sign-in needs an app client."
    }
    val context = application.applicationContext
    sessionApi = SessionTokenRefresher(
      context,
      SessionTokenParser(clientId, appClientId, object : AuthStateListener {
        override fun onAuthStateChanged(authState: AuthState) = this@SignInClient.onAuthStateChanged(authState)

        // A blocked wallet request waits for the signed-in user to pass one of these factors.
        override fun onMfaRequired(methods: List<String>) =
          stateFlow.update { PrivyState.copyWithMfa(it, MfaChallenge(it.subject, methods), 0x20) }
      }),
    )
    // Both jobs run on the Main.immediate scope created above, after every field is assigned.
    scope.launch { restoreSignInCoroutine(this@SignInClient) }
    scope.launch { sessionApi.refreshAuthState() }
  }

  // Fails when the signed-in account changed since the action was prepared.
  suspend fun requireSameUser(userId: String, generation: Long): UserSession {
    // The generation is checked both before and after fetchSession, because the fetch suspends and
    // a sign-in can increment the counter in the meantime.
    if (requestCounter.get() != generation) {
      throw WalletException("Your account changed. Review the action again.")
    }
    val user = sessionApi.fetchSession()
    if (requestCounter.get() != generation || user?.accountId() != userId) {
      throw WalletException("Your account changed. Review the action again.")
    }
    // A null user gives a null accountId, which fails the comparison above, so user is non-null
    // here.
    return user!!
  }

  /** Runs a sign-in [block] for the attempt [token], then settles the session it opened. */
  suspend fun completeSignIn(token: Long, block: suspend () -> Any?) =
    retryingSignCoroutine(this, { block(); sessionApi.fetchSession() }, token)

  fun onAuthStateChanged(authState: AuthState) {
    val next = when (authState) {
      Unauthenticated -> PrivyState(true, null, false, emptyList<String>(), null, null)
      is AuthenticatedUnverified -> PrivyState(
        true, null, true, emptyList<String>(), null,
        "Connect to the internet to verify your sign-in.",
      )
      is Authenticated -> {
        val current = stateFlow.value
        val user = authState.user
        val userId = user.accountId()
        // Linked accounts with no wallet address are dropped, and duplicate addresses are kept
        // only once.
        val addresses = user.linkedAccounts().mapNotNull { it.toWalletAddress() }.distinct()
        // A pending action survives only for the account that created it.
        val pending = current.mfa?.takeIf { it.subject == user.accountId() }
        PrivyState(true, userId, false, addresses, pending, null)
      }
      // NotReady, before the stored session is read.
      else -> PrivyState(false, null, false, emptyList<String>(), null, null)
    }
    stateFlow.value = next
  }

  fun resetSession() {
    val current = stateFlow.value
    // Clears any pending MFA challenge before a new sign-in attempt.
    stateFlow.value = PrivyState.copyWithMfa(current, null, 0x20)
    val store = sessionStore
    val credential = store.credentialStore.get()
    // The previous poll job is cancelled first, so this method leaves at most one poll job
    // running.
    store.pollJob?.cancel()
    store.pending()
    if (credential == null) {
      return
    }
    // The new poll stops itself once the stored credential is replaced or removed.
    store.pollJob = store.scope.launch { PollTimerFlow(store, credential)() }
  }

  /** Signs (or with [submit] sends) the transaction [params] with the user's EVM wallet at [walletAddress]. */
  suspend fun performWalletRequest(walletAddress: String, params: JSONObject, submit: Boolean): Any? {
    val label = if (submit) {
      "Submission could not be confirmed. Check transaction history before retrying."
    } else {
      "The transaction could not be signed. Review it and try again."
    }
    // The generation checks the user before signing.
    val request: suspend (UserSession, Long) -> Any? = { user, generation ->
      EvmTransactionSigner(walletAddress, params, submit, this).sign(user, generation)
    }
    // Any failure that is not a WalletException or a cancellation reaches the caller as a
    // WalletException carrying the submit or sign label.
    return runWithErrorMessage(label) { WalletSignInTask(this, submit, request).run() }
  }

  /**
   * Cancellation is rethrown first so that it is never turned into a user message. WalletException
   * keeps its own text, and Throwables that are not Exceptions pass through unchanged.
   */
  suspend fun <T> runWithErrorMessage(label: String, block: suspend () -> T): T = try {
    block()
  } catch (error: CancellationException) {
    throw error
  } catch (error: WalletException) {
    throw error
  } catch (_: Exception) {
    throw WalletException(label)
  }

  /** The signed-in session's signature over a reviewed NEAR raw-sign request for the wallet, checked against the reviewed hash first. */
  suspend fun verifyNearAuth(transferId: String, walletId: String, address: String, reviewHash: String, payloadBase64: String): JSONObject {
    val session = sessionApi.fetchSession() ?: throw WalletException("Sign in to approve this NEAR action.")
    // The review hash is passed twice, once without its 0x prefix and once as given.
    val signature = verifyNearAuthCoroutine(session.accountId(), this, walletId, reviewHash.removePrefix("0x"), reviewHash, payloadBase64, session)
    return JSONObject().put("id", transferId).put("address", address).put("signature", signature)
  }

  override suspend fun checkSignIn(): Any? =
    runWithErrorMessage("Your sign-in could not be verified. Sign in again.") { sessionApi.fetchSession() }

  companion object {
    val APP_CLIENT_ID_PATTERN = Regex("[A-Za-z0-9_-]{6,200}")
    val ADDRESS_PATTERN = Regex("0x[0-9a-fA-F]{40}")
    val TX_HASH_PATTERN = Regex("0x[0-9a-fA-F]{64}")
    /**
     * Rejects leading zeros, so "0x0" and "0x1f" match but "0x01" does not.
     */
    val HEX_NUMBER_PATTERN = Regex("0x(?:0|[1-9a-fA-F][0-9a-fA-F]*)")
    /**
     * Requires whole bytes, so "0xab" matches while "0xabc" and "0x" do not.
     */
    val HEX_BYTES_PATTERN = Regex("0x(?:[0-9a-fA-F]{2})+")
  }
}
