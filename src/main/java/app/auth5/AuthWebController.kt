package app.auth5

import android.content.Context
import android.net.Uri
import android.webkit.WebMessage
import android.webkit.WebView
import chains.Chain
import common.ProxyException
import common.StateStore
import config.Environment
import encoding.ByteData
import encoding.SingleParam
import errors.failureFor
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mfa.MfaErrors
import mfa.MfaManager
import network.isOffline
import org.json.JSONObject
import protocol.ClearMfaParams
import protocol.ProxyFailure
import protocol.ProxyRequest
import protocol.ProxyResult
import protocol.ProxySuccess
import protocol.RequestType
import protocol.RpcData
import protocol.RpcResponse
import protocol.SetMfaTokenParams
import rpc.RpcResult
import session.AuthState
import session.Authenticated
import auth2.SessionManager
import tokens.AppTokenProvider

/**
 * Drives a WebView that carries auth, MFA and RPC requests as posted messages; replies return
 * through the "AndroidProxy" bridge, matched by request id.
 */
class AuthWebController(
    private val context: Context,
    configEnv: Environment,
    private val appId: String,
    private val clientId: String,
    private val networkStateManager: StateStore
) {
    /**
     * Volatile because the WebView is assigned on the main thread and read from IO coroutines.
     */
    @Volatile
    private var webView: WebView? = null
    /**
     * Used as the target origin of every posted message.
     */
    private val baseUrl: String =
        if (configEnv == Environment.Staging) "https://auth.staging.privy.io" else "https://auth.privy.io"
    var sessionLazy: Lazy<SessionManager>? = null
    var mfaManagerLazy: Lazy<MfaManager>? = null
    var tokenProviderLazy: Lazy<AppTokenProvider>? = null
    /**
     * SupervisorJob keeps one failed launched coroutine from cancelling the network collector or
     * the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val readyHolder = StateStore(2)
    private val mutex = Mutex()
    /**
     * Keyed by request id; an entry is removed when the bridge delivers its reply.
     */
    private val pendingRequests = mutableMapOf<String, CompletableDeferred<String>>()
    private val jsonHandler =
        lazy {
            Json {
                // Lets NaN and Infinity encode as bare literals instead of throwing.
                allowSpecialFloatingPointValues = true
            }
        }

    init {
        val debuggable = listOf("<debug-app-id>").contains(appId)
        if (debuggable) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        scope.launch { initCollector(networkStateManager) }
    }

    /**
     * Coroutine-friendly readiness wait. Ensures a WebView exists and waits for ready signal.
     */
    suspend fun awaitReady(): Result<Unit> {
        // When offline, no WebView is created, but the ready wait below still runs and can time
        // out after 15 seconds.
        if (webView == null) {
            // Only connect if we have network
            if (!isOffline(networkStateManager.currentState())) {
                // WebView creation must happen on the main thread.
                withContext(
                    Dispatchers.Main.immediate
                ) { getWebView() }
            }
        }
        // Concurrent callers wait one at a time, and each gets its own 15 second wait.
        return mutex.withLock {
            val isReady = readyHolder.flow
            if (!isReady.value) {
                runWithTimeout(15.seconds)
            } else {
                Result.success(Unit)
            }
        }
    }

    private fun getWebView(): WebView {
        webView?.let { return it }
        val instance = createWebView()

        this.webView = instance

        // Not awaited, so getWebView returns before the token reaches the page.
        scope.launch { injectSessionToken(instance) }
        return instance
    }

    private suspend fun initCollector(network: StateStore) {
        // collectLatest cancels an unfinished reload or injection when a newer network change
        // arrives.
        network.changes().collectLatest {
            // With no WebView yet there is nothing to reload; awaitReady creates one later.
            if (webView == null) return@collectLatest
            // Cleared before the reload so awaitReady waits for the reloaded page.
            readyHolder.flow.value = false
            val wv = withContext(
                Dispatchers.Main.immediate
            ) { getWebView().apply { reload() } }
            injectSessionToken(wv)
        }
    }

    private suspend fun injectSessionToken(wv: WebView) {
        val tokenProvider = tokenProviderLazy?.value
        // Falls back to an empty string when there is no provider or no token.
        val appTokenValue = tokenProvider?.getToken() ?: ""

        withContext(
            Dispatchers.Main
        ) {
            // quote wraps and escapes the token as a JS string literal, e.g. a"b becomes "a\"b",
            // so the token cannot break out of the call.
            wv.evaluateJavascript(
                "window.updateSessionToken(${JSONObject.quote(appTokenValue)});",
                null
            )
        }
    }

    /**
     * Only failures whose code is in the recoverable set pass this predicate; successes never do.
     */
    private fun isRecoverableError(error: ProxyResult): Boolean {
        return error is ProxyFailure && error.code in MfaErrors.recoverableInvocationErrors
    }

    suspend fun submitMfaToken(token: String?) {
        try {
            val manager = sessionLazy?.value ?: return

            val savedData = manager.store.holder.authState.value as AuthState
            val session = (savedData as? Authenticated)?.session ?: return
            val noMfaMethods = session.user.mfaMethods.isEmpty()

            // A null token does nothing when the user has no MFA methods, and sends the
            // placeholder when methods exist.
            val finalToken = token ?: if (noMfaMethods) return else "stub-mfa-token"

            setMfaToken(SetMfaTokenParams(session.token, finalToken))
        } catch (e: Exception) {
            // Errors are swallowed.
        }
    }

    suspend fun clearMfa(params: ClearMfaParams): ProxyResult {
        val id = UUID.randomUUID().toString().lowercase(Locale.ROOT)

        val call = ProxyRequest(id, RequestType.ClearMfa, params)

        val timeout = 30.seconds

        // The offline check runs before the manager lookup, so offline wins even when no manager
        // is set.
        if (isOffline(networkStateManager.currentState())) {
            return ProxyFailure(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        }

        val manager = mfaManagerLazy?.value
            ?: return failureFor(
                RequestType.ClearMfa,
                "mfa_manager_not_available",
                "MFA manager is not initialized. This should never happen."
            )

        return manager.execute(
            { sendRequest(call, timeout) },
            { isRecoverableError(it) },
            { it }
        )
    }

    suspend fun createAdditionalFactor(
         handle: String,
         kind: String,
         callback: String,
         origin: String,
         tokenFamily: Int
    ): ProxyResult {
        val id = UUID.randomUUID().toString().lowercase(Locale.ROOT)

        val request = CreateAdditionalParams(
            tokenFamily, handle, kind, callback, origin
        )

        val call = ProxyRequest(id, RequestType.CreateAdditional, request)

        val timeout = 60.seconds

        if (isOffline(networkStateManager.currentState())) {
            return ProxyFailure(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        }

        val manager = mfaManagerLazy?.value
            ?: return failureFor(
                RequestType.CreateAdditional,
                "mfa_manager_not_available",
                "MFA manager is not initialized. This should never happen."
            )

        return manager.execute(
            { sendRequest(call, timeout) },
            { isRecoverableError(it) },
            { it }
        )
    }

    fun createWebView(): WebView {
        return WebView(
            context
        ).apply {
            settings.javaScriptEnabled = true

            settings.domStorageEnabled = true
            // Replies for ids that are not pending are ignored.
            addJavascriptInterface(
                JsBridge { requestId, response -> pendingRequests.remove(requestId)?.complete(response) },
                "AndroidProxy"
            )
            webViewClient = AuthWebViewClient(
                this@AuthWebController,
                this
            )
        }
    }

    /**
     * Waits until `readyHolder` goes true or the timeout elapses; a timeout or cancellation becomes a failure.
     */
    suspend fun runWithTimeout(timeout: Duration): Result<Unit> {
        // A timeout throws TimeoutCancellationException, a CancellationException subclass, so this
        // catch also covers the timeout.
        return try {
            withTimeout(
                timeout
            ) {
                // Returns at once if the flag is already true.
                readyHolder.flow.first { it }
                Result.success(Unit)
            }
        } catch (e: CancellationException) {
            Result.failure(e)
        }
    }

    suspend fun setMfaToken(
         tokenPayload: SetMfaTokenParams
    ): ProxyResult {
        val id = UUID.randomUUID().toString().lowercase(Locale.ROOT)

        val call = ProxyRequest(id, RequestType.SetMfaToken, tokenPayload)
        val timeout = 30.seconds

        if (isOffline(networkStateManager.currentState())) {
            return ProxyFailure(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        }

        val manager = mfaManagerLazy?.value
            ?: return failureFor(
                RequestType.SetMfaToken,
                "mfa_manager_not_available",
                "MFA manager is not initialized. This should never happen."
            )

        return manager.execute(
            { sendRequest(call, timeout) },
            { isRecoverableError(it) },
            { it }
        )
    }

    suspend fun sendRpc(
         chain: Chain,
         method: String,
         args: ByteArray
    ): Result<RpcResult> {
        val id = UUID.randomUUID().toString().lowercase(Locale.ROOT)

        val payload = RpcRequest(
            method,
            chain,
            SingleParam(
                ByteData(args)
            )
        )

        val call = ProxyRequest(id, RequestType.Rpc, payload)

        val timeout = 30.seconds

        val result: ProxyResult = if (isOffline(networkStateManager.currentState())) {
            ProxyFailure(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        } else {
            val manager = mfaManagerLazy?.value
            if (manager == null) {
                failureFor(
                    RequestType.Rpc,
                    "mfa_manager_not_available",
                    "MFA manager is not initialized. This should never happen."
                )
            } else {
                manager.execute(
                    { sendRequest(call, timeout) },
                    { isRecoverableError(it) },
                    { it }
                )
            }
        }

        return when (result) {
            is ProxySuccess -> {
                // Assumes success data is an RpcResponse with an RpcData payload; any other shape
                // throws ClassCastException.
                Result.success(
                    RpcResult(
                        ((result.data as RpcResponse).result.payload.data as RpcData).value
                    )
                )
            }

            is ProxyFailure -> {
                Result.failure(
                    ProxyException(result.message, 4)
                )
            }
        }
    }

    // Posts the request to the web view and waits until the bridge answers with the matching id.
    private suspend inline fun <reified T> sendRequest(call: ProxyRequest<T>, timeout: Duration): String =
        withTimeout(timeout) {
            // Registered before posting, so a fast reply still finds its deferred.
            val response = CompletableDeferred<String>()
            pendingRequests[call.id] = response
            withContext(Dispatchers.Main.immediate) {
                getWebView().postWebMessage(WebMessage(jsonHandler.value.encodeToString(call)), Uri.parse(baseUrl))
            }
            response.await()
        }
}
