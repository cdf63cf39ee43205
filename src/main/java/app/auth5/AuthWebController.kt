/*
 * Runs requests to an auth web page inside a WebView. Each request is serialized as JSON and
 * posted as a web message to the page's origin. The page answers through a JavaScript interface
 * that completes a deferred looked up by request id. A boolean readiness flow gates waiters:
 * awaitReady creates the WebView when online and waits up to 15 seconds, and each network event
 * reloads an existing page, clears readiness and re-sends the session token. Requests fail at once
 * when offline; otherwise they go through the MFA manager, and replyOf turns each reply into
 * ProxySuccess or ProxyFailure.
 */
package app.auth5

import android.content.Context
import android.net.Uri
import android.webkit.WebMessage
import android.webkit.WebView
import chains.Chain
import common.ProxyException
import common.StateStore
import config.Environment
import app.auth.RefreshLock
import auth2.ConnectionState
import r5.t_2
import encoding.ByteData
import encoding.SingleParam
import errors.requestError
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.ConcurrentHashMap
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
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.wallet4.IFrameRequestTypeSerializer
import android.util.Base64
import app.rpc.EmbeddedWalletDetails
import app.wallet.sign.SolanaSignMessageResponse
import guard.RpcRequestInfoB
import kotlinx.serialization.encodeToString
import app.wallet4.IframeErrorResponse
import app.wallet4.WalletMessage
import app.wallet4.WalletRpcResponse
import kotlinx.serialization.json.Json
import mfa.MfaErrors
import mfa.MfaManager
import app.client.ClientUtils.isOffline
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
import auth2.SessionManager
import tokens.AppTokenProvider
import walletutil.WalletConfig

/**
 * networkState does two jobs: its current() value feeds every offline check, and its connected
 * flow drives the page reloads.
 */
class AuthWebController(
    private val context: Context,
    configEnv: Environment,
    private val appId: String,
    private val clientId: String,
    internal val networkState: RefreshLock
) {
    @Volatile
    private var webView: WebView? = null
    /**
     * The sdk_origin resource wins when it is present; otherwise Staging gets the staging host and
     * every other environment gets the production host. The same value is the page loaded and the
     * origin that messages are posted to.
     */
    internal val baseUrl: String = originSetting(context)
        ?: if (configEnv == Environment.Staging) "https://auth.staging.privy.io" else "https://auth.privy.io"

    /** The service's API, on the page's origin. */
    fun apiBaseUrl(): String = "$baseUrl/api/v1/"
    /**
     * Null means no session manager, and submitMfaToken then returns without doing anything.
     */
    internal var sessionLazy: Lazy<SessionManager>? = null
    /**
     * When this is null, every request path returns mfa_manager_not_available instead of sending.
     */
    internal var mfaManagerLazy: Lazy<MfaManager>? = null
    /**
     * When this is null, an empty token is injected into the page.
     */
    var tokenProviderLazy: Lazy<AppTokenProvider>? = null
    /**
     * SupervisorJob keeps a failing launched job, such as a token injection, from cancelling the
     * network collector that shares this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Its boolean flow is what awaitReady waits on; the network collector sets it back to false
     * before each reload.
     */
    internal val readyHolder = StateStore(2)
    /**
     * Lets readiness waits run one at a time; once the flow is true, later callers get the lock
     * and return at once.
     */
    private val mutex = Mutex()
    /**
     * Keyed by request id; an entry is removed when the bridge delivers its reply or the wait ends.
     */
    internal val pendingRequests: MutableMap<String, CompletableDeferred<String>> = ConcurrentHashMap()
    /**
     * Supplies both the raw Json instance (json) and the decode helper that replyOf uses.
     */
    internal val jsonHandler =
        t_2(
            Json {
                // Lets NaN and Infinity values in replies decode instead of failing.
                allowSpecialFloatingPointValues = true
                // The page's replies carry their event, which a reply's own serializer does not list.
                ignoreUnknownKeys = true
            }
        )

    init {
        // WebView content debugging is turned on for the whole process, and only when appId is in
        // this list.
        val debuggable = listOf("<debug-app-id>").contains(appId)
        if (debuggable) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // The collector starts at construction and runs for the life of the scope.
        scope.launch { initCollector(networkState) }
    }

    /**
     * Coroutine-friendly readiness wait. Ensures a WebView exists and waits for ready signal.
     */
    suspend fun awaitReady(): Result<Unit> {
        // Offline with no WebView, none is created, yet the wait below still runs its full 15
        // seconds unless readiness is already true.
        if (webView == null) {
            // Only connect if we have network
            if (!isOffline(networkState.current())) {
                // Android requires a WebView to be created and used on the main thread; immediate
                // skips a redispatch when the caller is already there.
                withContext(
                    Dispatchers.Main.immediate
                ) { getWebView() }
            }
        }
        return mutex.withLock {
            val isReady = readyHolder.flow
            if (!isReady.value) {
                runWithTimeout(15.seconds)
            } else {
                Result.success(Unit)
            }
        }
    }

    /**
     * Returns the cached instance, or creates and caches one; callers here reach it only from the
     * main thread.
     */
    private fun getWebView(): WebView {
        webView?.let { return it }
        val instance = createWebView()

        this.webView = instance

        // Launched so the caller isn't blocked while the token is fetched; evaluateJavascript is
        // queued after loadUrl from createWebView.
        scope.launch { injectSessionToken(instance) }
        return instance
    }

    private suspend fun initCollector(network: RefreshLock) {
        // collectLatest cancels a reload still in progress when a newer connectivity value
        // arrives.
        network.connected.collectLatest {
            // Before any WebView exists, events are ignored; awaitReady or sendRequest create it
            // later.
            if (webView == null) return@collectLatest
            // Cleared first, so awaitReady callers block until the reloaded page signals ready
            // again.
            readyHolder.flow.value = false
            val wv = withContext(
                Dispatchers.Main.immediate
            ) { getWebView().apply { reload() } }
            // Runs after every reload, because a reload loses the token set in the previous page.
            injectSessionToken(wv)
        }
    }

    private suspend fun injectSessionToken(wv: WebView) {
        val tokenProvider = tokenProviderLazy?.value
        // A missing provider or a null token both become an empty string.
        val appTokenValue = tokenProvider?.getToken() ?: ""

        withContext(
            Dispatchers.Main
        ) {
            // JSONObject.quote escapes the token into a quoted JavaScript string literal, so
            // quotes or backslashes in it can't end the script.
            wv.evaluateJavascript(
                "window.updateSessionToken(${JSONObject.quote(appTokenValue)});",
                null
            )
        }
    }

    /**
     * Only a ProxyFailure whose type is in the MFA recoverable set counts; a ProxySuccess never
     * does.
     */
    private fun isRecoverableError(error: ProxyResult): Boolean {
        return error is ProxyFailure && error.type in MfaErrors.recoverableInvocationErrors
    }

    suspend fun submitMfaToken(token: String?) {
        try {
            // Each early return and each exception below leaves the page untouched, and the result
            // of setMfaToken is discarded.
            val manager = sessionLazy?.value ?: return

            val savedData = manager.stateStore.authState.value
            val session = (savedData as? ConnectionState.Connected)?.session ?: return
            val noMfaMethods = session.user.mfaMethods.isEmpty()

            // A null token becomes "stub-mfa-token" when the user has at least one MFA method;
            // with none, the method returns without sending.
            val finalToken = token ?: if (noMfaMethods) return else "stub-mfa-token"

            setMfaToken(SetMfaTokenParams(session.accessToken, finalToken))
        } catch (e: Exception) {
            // Errors are swallowed.
        }
    }

    /**
     * The id is a lowercased random UUID; sendRequest files the reply's deferred under it.
     */
    suspend fun clearMfa(params: ClearMfaParams): ProxyResult {
        val id = UUID.randomUUID().toString().lowercase(Locale.ROOT)

        val call = ProxyRequest(id, RequestType.ClearMfa, params)

        val timeout = 30.seconds

        // The offline check comes before the manager lookup, so offline is reported even when no
        // manager is set.
        if (isOffline(networkState.current())) {
            return ProxyFailure(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        }

        val manager = mfaManagerLazy?.value
            ?: return requestError(
                RequestType.ClearMfa,
                "mfa_manager_not_available",
                "MFA manager is not initialized. This should never happen."
            )

        // The lambda opens a fresh 30-second withTimeout on each call, so every attempt the
        // manager makes gets its own limit.
        return manager.execute(
            { sendRequest(call, timeout) },
            { isRecoverableError(it) },
            MfaErrorMapper.MAPPER_0
        )
    }

    suspend fun createAdditionalFactor(
         chainType: String,
         accessToken: String?,
         entropyId: String,
         entropyIdVerifier: String,
         hdWalletIndex: Int
    ): ProxyResult {
        val requestId = UUID.randomUUID().toString().lowercase(Locale.ROOT)

        // The constructor takes hdWalletIndex first, unlike this method's parameter order.
        val request = CreateAdditionalParams(
            hdWalletIndex, chainType, accessToken, entropyId, entropyIdVerifier
        )

        val call = ProxyRequest(requestId, RequestType.CreateAdditional, request)

        // Creating a factor gets twice the 30 seconds that the other MFA calls get.
        val timeout = 60.seconds

        if (isOffline(networkState.current())) {
            return ProxyFailure(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        }

        val manager = mfaManagerLazy?.value
            ?: return requestError(
                RequestType.CreateAdditional,
                "mfa_manager_not_available",
                "MFA manager is not initialized. This should never happen."
            )

        return manager.execute(
            { sendRequest(call, timeout) },
            { isRecoverableError(it) },
            MfaErrorMapper.MAPPER_0
        )
    }

    fun createWebView(): WebView {
        return WebView(
            context
        ).apply {
            settings.javaScriptEnabled = true

            settings.domStorageEnabled = true
            // The page calls AndroidProxy with a request id and reply; remove returns null for ids
            // that are unknown or already finished, so late or duplicate replies do nothing.
            addJavascriptInterface(
                JsBridge { requestId, response -> pendingRequests.remove(requestId)?.complete(response) },
                "AndroidProxy"
            )
            // The client gets both the controller and this WebView.
            webViewClient = AuthWebViewClient(
                this@AuthWebController,
                this
            )
            // The wallet page, on the origin its messages are posted to; its client starts the ready handshake.
            loadUrl(baseUrl)
        }
    }

    /**
     * Waits until `readyHolder` goes true or the timeout elapses; a timeout becomes a failure.
     */
    suspend fun runWithTimeout(timeout: Duration): Result<Unit> {
        // A timeout throws TimeoutCancellationException; any other cancellation goes on to the caller.
        return try {
            withTimeout(
                timeout
            ) {
                // first returns at once when the flow is already true, so a ready page costs no
                // wait.
                readyHolder.flow.first { it }
                Result.success(Unit)
            }
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        }
    }

    suspend fun setMfaToken(
         tokenPayload: SetMfaTokenParams
    ): ProxyResult {
        val id = UUID.randomUUID().toString().lowercase(Locale.ROOT)

        val call = ProxyRequest(id, RequestType.SetMfaToken, tokenPayload)
        val timeout = 30.seconds

        if (isOffline(networkState.current())) {
            return ProxyFailure(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        }

        val manager = mfaManagerLazy?.value
            ?: return requestError(
                RequestType.SetMfaToken,
                "mfa_manager_not_available",
                "MFA manager is not initialized. This should never happen."
            )

        return manager.execute(
            { sendRequest(call, timeout) },
            { isRecoverableError(it) },
            MfaErrorMapper.MAPPER_0
        )
    }

    suspend fun sendRpc(
         chain: Chain,
         method: String,
         args: ByteArray
    ): Result<RpcResult> {
        val id = UUID.randomUUID().toString().lowercase(Locale.ROOT)

        // The raw argument bytes are wrapped as ByteData inside a SingleParam.
        val payload = RpcRequest(
            method,
            chain,
            SingleParam(
                ByteData(args)
            )
        )

        val call = ProxyRequest(id, RequestType.Rpc, payload)

        val timeout = 30.seconds

        val result: ProxyResult = if (isOffline(networkState.current())) {
            ProxyFailure(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        } else {
            // The same offline, manager and execute path as runJob, written inline.
            val manager = mfaManagerLazy?.value
            if (manager == null) {
                requestError(
                    RequestType.Rpc,
                    "mfa_manager_not_available",
                    "MFA manager is not initialized. This should never happen."
                )
            } else {
                manager.execute(
                    { sendRequest(call, timeout) },
                    { isRecoverableError(it) },
                    MfaErrorMapper.MAPPER_0
                )
            }
        }

        // On success the value is cast to RpcResponse and its JSON response is decoded as RpcData;
        // any failure becomes a ProxyException with the failure's message.
        return when (result) {
            is ProxySuccess -> {
                // replyOf keeps an RPC reply's response as JSON; it is read here as RpcData.
                Result.success(
                    RpcResult(
                        jsonHandler.json.decodeFromJsonElement(RpcData.serializer(), (result.value as RpcResponse).data.response as JsonElement).value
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
    private suspend inline fun <reified T> sendRequest(call: ProxyRequest<T>, timeout: Duration): ProxyResult =
        withTimeout(timeout) {
            // The deferred is registered before the message is posted, so a reply that arrives
            // quickly still finds its entry.
            val response = CompletableDeferred<String>()
            pendingRequests[call.id] = response
            try {
                withContext(Dispatchers.Main.immediate) {
                    // postWebMessage only delivers to a page whose origin matches baseUrl.
                    getWebView().postWebMessage(WebMessage(jsonHandler.json.encodeToString(call)), Uri.parse(baseUrl))
                }
                // The timeout covers creating the WebView, posting and waiting; only a reply
                // string that arrives in time reaches replyOf.
                replyOf(response.await())
            } finally {
                // Runs on success, timeout and cancellation alike, so no map entry outlives its
                // request.
                pendingRequests.remove(call.id)
            }
        }

    /** Connects the wallet whose key the page finds by [config], under the user's [accessToken]. */
    suspend fun connectWallet(accessToken: String, config: WalletConfig): ProxyResult {
        // The page receives only the access token and the config's two entropy fields.
        val payload = WalletConfigPayload(accessToken, config.entropyId, config.entropyIdVerifier)
        val request = ProxyRequest(UUID.randomUUID().toString().lowercase(Locale.ROOT), RequestType.Connect, payload)
        // The job kind passed here picks both the response handler and the error mapper inside
        // runJob.
        return runJob(request.type, ExecuteRequestWithReadyCheck(request, this, 60_000), 1)
    }

    /** Restores the wallet's key on this device (the page's recovery), then it can be connected. */
    suspend fun recoverWallet(accessToken: String, config: WalletConfig): ProxyResult {
        val payload = WalletConfigPayload(accessToken, config.entropyId, config.entropyIdVerifier)
        val request = ProxyRequest(UUID.randomUUID().toString().lowercase(Locale.ROOT), RequestType.Recover, payload)
        // Unlike connectWallet, this one uses ExecuteRequest rather than the ready-check variant.
        return runJob(request.type, ExecuteRequest(request, this, 60_000), 2)
    }

    /** Signs a Solana message with the wallet [details] names, through the page; the signature comes back as base64. */
    suspend fun sendRpc(details: EmbeddedWalletDetails, accessToken: String, message: ByteArray): Result<SolanaSignMessageResponse> {
        // NO_WRAP keeps the base64 text on a single line, with no newline characters inside the
        // JSON field.
        val data = RpcRequestData(accessToken, details, RpcRequestInfoB(Base64.encodeToString(message, Base64.NO_WRAP)))
        val request = ProxyRequest(UUID.randomUUID().toString().lowercase(Locale.ROOT), RequestType.Rpc, data)
        return when (val result = runJob(request.type, TimedIframeRequestAlt2(request, this, 30.seconds), 6)) {
            is ProxySuccess -> runCatching {
                val response = (result.value as WalletRpcResponse<*>).data.response as JsonElement
                jsonHandler.json.decodeFromJsonElement(SolanaSignMessageResponse.serializer(), response)
            }
            is ProxyFailure -> Result.failure(ProxyException(result.message, 4))
        }
    }

    /** Offline or without an MFA manager a job fails at once; otherwise it runs through the manager. */
    private suspend fun runJob(type: RequestType, sender: suspend (String) -> ProxyResult, kind: Int): ProxyResult {
        if (isOffline(networkState.current())) {
            return ProxyFailure("device_not_connected", "The device is not connected to the internet.")
        }
        val manager = mfaManagerLazy?.value
            ?: return requestError(type, "mfa_manager_not_available", "MFA manager is not initialized. This should never happen.")
        return manager.execute(sender, ResponseHandler(this, kind), MfaErrorMapper(kind))
    }

    companion object {
        /** The app's setting for the service origin (the string resource sdk_origin), when it has one. */
        private fun originSetting(context: Context): String? {
            // getIdentifier returns 0 when the app has no such string, and that case yields null.
            val id = context.resources.getIdentifier("sdk_origin", "string", context.packageName)
            return if (id == 0) null else context.getString(id)
        }

        /**
         * Static wrappers let other classes reach the controller's private members.
         */
        @JvmStatic
        fun getWebView(controller: AuthWebController): WebView = controller.getWebView()

        @JvmStatic
        fun isRecoverableError(controller: AuthWebController, result: ProxyResult): Boolean = controller.isRecoverableError(result)
    }

    /**
     * A reply with an "error" field is the page's error; any other is the reply its event names (an RPC
     * reply keeps its response as JSON for the caller to read).
     */
    /** Whether a reply is the page's error: one with an "error" field. */
    fun isErrorReply(reply: String) = "error" in jsonHandler.json.parseToJsonElement(reply).jsonObject

    /**
     * Checks run in order: a reply with an error field maps to ProxyFailure with its code and
     * message, a reply whose event matches the serial name at the Rpc enum ordinal in the
     * request-type descriptor decodes as an RPC reply with a JsonElement response, and any other
     * decodes as WalletMessage.
     */
    @Suppress("UNCHECKED_CAST")
    fun replyOf(reply: String): ProxyResult =
        try {
            if (isErrorReply(reply)) {
                jsonHandler.decode(reply, IframeErrorResponse.serializer()).error.let { ProxyFailure(it.code, it.message) }
            } else if (jsonHandler.json.parseToJsonElement(reply).jsonObject["event"]?.jsonPrimitive?.content ==
                IFrameRequestTypeSerializer.descriptor.getElementName(RequestType.Rpc.ordinal)
            ) {
                ProxySuccess(jsonHandler.decode(reply, WalletRpcResponse.serializer(JsonElement.serializer())))
            } else {
                ProxySuccess(jsonHandler.decode(reply, WalletMessage.Companion.serializer() as DeserializationStrategy<WalletMessage>))
            }
        } catch (e: Exception) {
            // Malformed JSON, a non-object reply or a decode error all end up here as the same
            // failure.
            ProxyFailure("response_not_deserializable", "The iFrame response couldn't be deserialized")
        }
}
