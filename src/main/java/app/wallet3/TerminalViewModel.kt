package app.wallet3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import java.net.URLEncoder
import android.content.ClipData
import android.content.ClipboardManager
import app.auth4.AuthBridge
import xyz.sanvio.app.NativeApplication

/** The terminal's state and what its actions do to it. */
class TerminalViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val app: NativeApplication = application as NativeApplication

    @JvmField val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    /** The screen reads the state under this name. */
    @JvmField val tradeActions: StateFlow<UiState> = uiState

    /** Links the screen asks the activity to open. */
    @JvmField val externalLinks: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 8)

    /** The tools' forms and their calls to the service. */
    @JvmField val tools = NativeToolRepository(app.apiClient)

    /** The signed-in account and its wallets' signatures. */
    private val authBridge: AuthBridge by lazy { AuthBridge(app.signInClient ?: throw PublicMessageException("Sign in to use your account.")) }

    /** The account's settings and wallet-key links, for the signed-in user. */
    internal val accountFormStore: WalletSettingsManager by lazy { WalletSettingsManager(app.apiClient, authBridge) }

    /** The signed-in user's trade reviews: prepared, handed to the wallet and recorded in the journal. */
    internal val accountRepository: TradeHandoffService by lazy { TradeHandoffService(app.apiClient, authBridge, app.journal) }

    /** The activity engine: recorded operations, their reviews, and the Activity page's rows. */
    internal val records: ActivityRecords by lazy { ActivityRecords(app.apiClient, authBridge, app.journal, accountRepository, ApproveTransferJob(this)) }

    /** The trade review the review dialog shows, until it is handed to the wallet. */
    var pendingTrade: PreparedNativeTrade? = null

    /** The issuer product a trade is for; none for the network's own spot pair. */
    var selectedAssetId: String? = null

    /** The pool, mode and wallets the open conditional order form was made for. */
    private var orderFormKey: String? = null

    /** A trade review is being prepared or handed off. */
    var busy = false

    /** The settings each open account form edits, by form id. */
    private val settingsTargets = HashMap<String, SettingsTarget>()

    /** Counts the pool loads, so that only the newest one's answer shows. */
    private val poolRevision = java.util.concurrent.atomic.AtomicLong()

    /** Counts the wallet list's reads, so that only the newest one's answer shows. */
    private val walletRevision = java.util.concurrent.atomic.AtomicLong()

    /** The search waiting to load pools. */
    private var searchJob: Job? = null

    /** The sign-in form has sent its code; its next submit signs in with the code. */
    var emailCodeSent = false

    /** The account the screen last showed, whose recorded operations the activity engine holds. */
    private var shownSubject: String? = null

    /** The sync of the signed-in account's pending review and activity. */
    private var userSyncJob: Job? = null

    /** The second-factor request the verification form was last opened for. */
    private var shownChallenge: MfaChallenge? = null

    /** Counts the account changes, so that a retry's failure shows only while its account is the one signed in. */
    @Volatile var accountRevision = 0L

    /** The market list's refresh loop, restarted when the network changes. */
    private var refreshLoop: Job? = null

    init {
        app.signInClient?.let { client -> viewModelScope.launch { SubscribeUpdates(client, this@TerminalViewModel).invoke() } }
        runJob { preloadSessionCoroutine(this) }
        refreshLoop = runJob { RefreshJob(this).run() }
    }

    /** The start-up load: the account's services and the pools, then the chosen pool's candles. */
    suspend fun load() {
        SyncSession(this).invoke()
        restoreSession(this)
    }

    /** Which of the signed-in account's services are on, as the transfer service reads their settings. */
    suspend fun loadAccountConfig() {
        if (!uiState.value.auth.signedIn) return
        val enabled = KEYS.zip(records.clock.parallelFetch()).filter { it.second }.map { it.first }
        uiState.update { it.copy(serviceSummary = "Account services on: " + enabled.ifEmpty { listOf("none") }.joinToString(", ")) }
    }

    fun handle(action: UiAction) {
        when (action) {
            is NavigatePage -> {
                uiState.update { it.copy(page = action.page, tool = if (action.page == NavTab.Tool) it.tool else null) }
                if (action.page == NavTab.Wallets && uiState.value.auth.signedIn) runJob { syncAccountAndBalances() }
                if (action.page == NavTab.Alerts) runJob { loadTelegramStatus() }
                if (action.page == NavTab.Rwa) runJob { loadRwaAssets() }
                if (action.page == NavTab.Arbitrage) runJob { loadObservations() }
                if (action.page == NavTab.Activity && uiState.value.auth.signedIn) runJob { loadTradeHistory() }
            }
            // An issuer product opens the live quotes' venue check for it, on its network.
            is OpenRwa -> runJob {
                val asset = uiState.value.rwaAssets.filterIsInstance<RwaUi>().firstOrNull { it.assetId == action.id } ?: return@runJob
                asset.networks.filterIsInstance<Network2>().firstOrNull()?.let { network -> uiState.update { it.copy(network = network) } }
                openTool(ToolKind.LiveQuotes)
                uiState.value.toolForm?.let { form ->
                    val venue = tools.updateField(form, "mode", "rwa-venue")
                    uiState.update { it.copy(toolForm = tools.updateField(venue, "assetId", action.id)) }
                }
            }
            is OpenTool -> viewModelScope.launch { SubmitOrderTask(this@TerminalViewModel, action.tool).run() }
            // The market list follows the network and the token search; a pool opens on the Trade page with its chart.
            is SelectNetwork -> {
                uiState.update { it.copy(network = action.network, selectedPoolId = null, candles = emptyList<Any>()) }
                rebuildOrderForm()
                runJob { ClearPendingState(this).run() }
                refreshLoop?.cancel()
                refreshLoop = runJob { ReloadJob(this).run() }
            }
            // Typing restarts the search's short wait, so the pools load once the typing pauses.
            is SearchQuery -> {
                uiState.update { it.copy(search = action.value) }
                searchJob?.cancel()
                searchJob = runJob { DelayedRefreshJob(this).run() }
            }
            is OpenPool -> {
                uiState.update { it.copy(page = NavTab.Trade, selectedPoolId = action.id, candles = emptyList<Any>()) }
                selectedAssetId = null
                rebuildOrderForm()
                runJob {
                    if (uiState.value.auth.signedIn) syncAccountAndBalances()
                    findSelectedPool()?.let { loadCandles(it) }
                    selectedAssetId = findSelectedPool()?.let { issuerProduct(it) }
                    rebuildOrderForm()
                }
            }
            is SelectTradeMode -> {
                uiState.update { it.copy(tradeMode = action.mode) }
                rebuildOrderForm()
            }
            is SelectTimeframe -> {
                uiState.update { it.copy(timeframe = action.value) }
                runJob { findSelectedPool()?.let { loadCandles(it) } }
            }
            // The back key sends Dismiss with the drawer closed: an open dialog closes first, then
            // any page returns to Markets. The sign-in sheet's close button sends OpenReceive, which
            // closes the open dialog only.
            Dismiss, OpenReceive -> {
                // Closing the verification form gives up the second factor: the waiting wallet requests fail.
                if (uiState.value.authForm?.id == MFA_FORM) {
                    app.signInClient?.sessionApi?.senary?.resumeBlockedActions(WalletException("Verification was cancelled."))
                }
                uiState.update {
                    when {
                        it.review != null || it.authForm != null -> it.copy(review = null, authForm = null)
                        action == Dismiss -> it.copy(page = NavTab.Markets, tool = null)
                        else -> it
                    }
                }
            }
            ActivityTab -> handle(NavigatePage(NavTab.Activity))
            // The Wallets page's archive button shows the archived wallets too, or hides them again.
            Confirm -> uiState.update { it.copy(showArchivedWallets = !it.showArchivedWallets) }
            // The top bar's refresh button sends Back: it clears the last error and notice and reads
            // the page's list again (issuer products, signals, the Telegram connection or the
            // activity); elsewhere the open tool or the pools, and the wallets' balances.
            Back, Refresh -> {
                uiState.update { it.copy(refreshing = false, error = null, message = null) }
                when (uiState.value.page) {
                    NavTab.Rwa -> runJob { loadRwaAssets() }
                    NavTab.Arbitrage -> runJob { loadObservations() }
                    NavTab.Alerts -> runJob { loadTelegramStatus() }
                    NavTab.Activity -> if (uiState.value.auth.signedIn) runJob { loadTradeHistory() }
                    else -> runJob { ProcessStateJob(this).run() }
                }
            }
            // The wallets card's New wallet button makes a wallet on the chosen network.
            Reset -> runWalletJob { createWallet(this) }
            // The wallets card's Import securely button opens the wallet-key page's import for the network.
            Retry -> runJob { AccountSyncJob(this).run() }
            is SelectWallet -> uiState.update { state ->
                state.copy(wallets = state.wallets.filterIsInstance<WalletUi>().map { WalletUi(it.id, it.name, it.network, it.address, it.balance, it.status, it.id == action.id) })
            }
            is CopyWalletAddress -> listedWallet(action.id)?.let { wallet ->
                app.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("Wallet address", wallet.address))
                uiState.update { it.copy(message = "Wallet address copied.") }
            }
            // A wallet row's Manage opens its settings form on the Tool page.
            is ManageWallet -> listedWallet(action.id)?.let { wallet ->
                val target = Wallet(wallet, wallet.status == "primary", wallet.status == "archived", LinkedHashMap())
                val formId = "wallet-settings-${wallet.id}"
                settingsTargets[formId] = target
                uiState.update { it.copy(page = NavTab.Tool, tool = ToolKind.Account, toolForm = accountFormStore.buildForm(formId, target), watchlistForm = null) }
            }
            // A wallet row's Export opens the wallet-key page's export for that wallet.
            is ExportWallet -> listedWallet(action.walletId)?.let { wallet ->
                runJob { exportWallet(this, wallet) }
            }
            // The Alerts page's Connect and Disconnect Telegram buttons.
            PrimaryEvent -> runJob { TelegramConnectJob(this).run() }
            SecondaryEvent -> runJob { TelegramDisconnectJob(this).run() }
            is AuthenticateWith -> signIn(action.method)
            is SetField -> settingsTargets[action.formId]?.let { target ->
                // toMap is the target's own values, which the rebuilt form reads.
                @Suppress("UNCHECKED_CAST")
                (target.toMap() as MutableMap<String, String>)[action.fieldId] = action.value
                val rebuilt = accountFormStore.buildForm(action.formId, target)
                uiState.update { if (action.formId == WATCHLIST_FORM) it.copy(watchlistForm = rebuilt) else it.copy(toolForm = rebuilt) }
            } ?: uiState.value.toolForm?.takeIf { it.id == action.formId }?.let { form ->
                val updated = runCatching {
                    if (uiState.value.tool in executableTools) records.updateFormField(form, action.fieldId, action.value) else tools.updateField(form, action.fieldId, action.value)
                }
                uiState.update { it.copy(toolForm = updated.getOrDefault(it.toolForm), error = updated.exceptionOrNull()?.message ?: it.error) }
            } ?: uiState.value.tradeForm?.takeIf { it.id == action.formId && it.id != TRADE_FORM }?.let { form ->
                val updated = runCatching { records.updateFormField(form, action.fieldId, action.value) }
                uiState.update { it.copy(tradeForm = updated.getOrDefault(form), error = updated.exceptionOrNull()?.message ?: it.error) }
            } ?: uiState.value.tradeForm?.takeIf { it.id == action.formId }?.let { form ->
                val fields = withFieldValue(form, action.fieldId, action.value)
                uiState.update { it.copy(tradeForm = NativeForm.copy(form, ArrayList(fields), null, form.canSubmit, form.message, null, 176)) }
                rebuildOrderForm()
            } ?: uiState.update { state ->
                val form = state.authForm?.takeIf { it.id == action.formId } ?: return@update state
                val fields = withFieldValue(form, action.fieldId, action.value)
                // The sign-in form's Continue waits for an email address.
                val canSubmit = if (form.id == SIGN_IN_FORM) fields.any { it.id == "email" && it.value.isNotBlank() } else form.canSubmit
                state.copy(authForm = NativeForm.copy(form, ArrayList(fields), null, canSubmit, form.message, null, 176))
            }
            is SubmitForm -> when (val form = uiState.value.authForm?.takeIf { it.id == action.formId }) {
                null -> listOfNotNull(uiState.value.toolForm, uiState.value.watchlistForm).firstOrNull { it.id == action.formId }?.let { form ->
                    when {
                        form.id in settingsTargets -> runJob { runAccountUpdate(form) }
                        uiState.value.tool in executableTools -> runTradeJob { reviewDraft(form) }
                        else -> runJob { SubmitToolForm(this, form)() }
                    }
                } ?: uiState.value.tradeForm?.takeIf { it.id == action.formId && !busy }?.let { form ->
                    if (form.id == TRADE_FORM) reviewTrade(form) else runTradeJob { reviewDraft(form) }
                }
                // Verify with an SMS method and no code texts the code; with a code it verifies it.
                else -> if (form.id == MFA_FORM) {
                    val fields = form.fields.filterIsInstance<NativeField>().associateTo(LinkedHashMap()) { it.id to it.value }
                    runAuthJob { SmsCodeVerifyFlow(fields, this)() }
                } else signIn("email")
            }
            // The review dialog's Confirm hands the reviewed trade to the wallet; the dialog closes either way.
            is ConfirmReview -> pendingTrade?.takeIf { it.id == action.reviewId && !busy }?.let { trade ->
                runTradeJob {
                    try {
                        ConfirmTransaction(this, trade).invoke()
                    } finally {
                        uiState.update { it.copy(review = null) }
                    }
                }
            } ?: uiState.value.review?.takeIf { it.id == action.reviewId && !busy }?.let { review ->
                runTradeJob {
                    try {
                        showFinancialResult(records.processReview(review.id))
                        if (uiState.value.page == NavTab.Activity) loadTradeHistory()
                    } finally {
                        uiState.update { if (it.review?.id == review.id) it.copy(review = null) else it }
                    }
                }
            }
            // A signal's Review opportunity opens the cycle through its token on the Trade page, from the network's own pool.
            is ReviewSignal -> uiState.value.signals.filterIsInstance<SignalUi>().firstOrNull { it.id == action.activityId }?.let { signal ->
                val home = uiState.value.pools.filterIsInstance<PoolUi>().firstOrNull { it.symbol.startsWith(NATIVE_SYMBOLS[uiState.value.network] + "/") } ?: return@let
                handle(OpenPool(home.id))
                handle(SelectTradeMode(TradeMode.Arbitrage))
                uiState.value.tradeForm?.let { form -> handle(SetField(form.id, "mint", action.activityId.substringAfterLast(":"))) }
            }
            // An Activity row's Check transaction and View receipt.
            is ReconcileSignal -> {
                userSyncJob?.cancel()
                runJob { checkTrade(action.activityId) }
            }
            is OpenTransactionSignal -> uiState.value.activity.filterIsInstance<ActivityUi>().firstOrNull { it.activityId == action.activityId }
                ?.explorerUrl?.let { externalLinks.tryEmit(it) }
            // The home list's Sign out button sends Close.
            Close, Logout -> {
                // The signed-in account's sync ends with it.
                userSyncJob?.cancel()
                runAuthJob { runErrorState { signOut(this) } }
            }
            else -> Unit
        }
    }

    /** The wallets card and sign-in form show the signed-in account, or the way to sign in. */
    fun onSignInState(state: PrivyState) {
        val signedIn = state.subject != null
        // The account's wallets and activity go when the user signs out; wallets can be made while signed in.
        if (!signedIn) uiState.update { it.copy(wallets = emptyList<Any>(), activity = emptyList<Any>(), serviceSummary = null) }
        // Another account's recorded operations and forms are dropped, and a sync still running for the last one fails.
        if (state.subject != shownSubject) {
            shownSubject = state.subject
            records.clearCaches()
            // A signed-in account's session is checked with the service, then the account gets its
            // services, its trade review still waiting for the wallet, and its activity; a failed sync
            // reads the wallets and activity once more, and a sync of an account that has since
            // signed out ends without an error.
            val revision = ++accountRevision
            userSyncJob?.cancel()
            userSyncJob = state.subject?.let { user ->
                viewModelScope.launch {
                    try {
                        SessionCheckJob(records).run(); loadAccountConfig(); userSync(user)
                    } catch (error: Exception) {
                        if (error is kotlinx.coroutines.CancellationException) throw error
                        timedRetry(revision)
                    }
                }
            }
        }
        uiState.update { it.copy(walletStatus = WalletStatus(signedIn, it.walletStatus.busy)) }
        val detail = state.walletMfaMethods.takeIf { it.isNotEmpty() }?.joinToString(", ")
        uiState.update {
            it.copy(auth = AuthUi(signedIn, state.subject, detail, it.auth.busy, state.ready && !signedIn, signedIn, state.message))
        }
        // A wallet request waits for a second factor: the verification form opens, once a request.
        val challenge = state.mfa
        if (challenge != null && challenge !== shownChallenge) {
            shownChallenge = challenge
            uiState.update { it.copy(authForm = verificationForm(challenge.methods.filterIsInstance<String>())) }
        }
        rebuildOrderForm()
    }

    /** The factors this app verifies (an authenticator code or a texted one) and the code. */
    private fun verificationForm(enrolled: List<String>): NativeForm {
        val methods = enrolled.filter { it == "totp" || it == "sms" }
        val options = methods.map { FormOption(it, if (it == "totp") "Authenticator" else "SMS") }
        val method = NativeField("method", "Verification method", methods.firstOrNull().orEmpty(), FieldType.Select, options, null, null, true)
        val code = NativeField("code", "Verification code", "", FieldType.Otp, emptyList<Any>(), null, null, true)
        val notice = if (methods.isEmpty()) "This wallet verification method is not supported in this app yet." else null
        return NativeForm(MFA_FORM, "Verify your wallet", null, listOf(method, code), emptyList<Any>(), "Verify", methods.isNotEmpty(), notice, null, null, false)
    }

    /**
     * Email without an open form opens the sign-in form; otherwise the form's fields go to the
     * email-code flow (send the code, then sign in with it) or to Google.
     */
    private fun signIn(method: String) {
        val client = app.signInClient ?: return
        val form = uiState.value.authForm
        if (form == null && method == "email") {
            emailCodeSent = false
            uiState.update { it.copy(authForm = signInForm()) }
            return
        }
        val fields = LinkedHashMap<String, String>()
        form?.fields?.filterIsInstance<NativeField>()?.forEach { fields[it.id] = it.value }
        fields["method"] = method
        runAuthJob { EmailCodeSubmitFlow(fields, client, this, form ?: signInForm())() }
    }

    /** The sign-in form: an email field, and the methods, which offer Google on the sheet. */
    private fun signInForm(): NativeForm {
        val email = NativeField("email", "Email", "", FieldType.Text, emptyList<Any>(), null, null, true)
        val methods = NativeField("method", "Sign in with", "email", FieldType.Select, listOf(FormOption("email", "Email"), FormOption("google", "Google")), null, null, true)
        return NativeForm(SIGN_IN_FORM, "Sign in", "Sign in or create your account.", listOf(email, methods), emptyList<Any>(), "Continue", false, null, null, null, true)
    }

    /** Makes the signed-in user's wallet on the network [networkKey] names, as the user that started it. */
    suspend fun runWalletSignInTask(skipFinalRefresh: Boolean, networkKey: String): Any? {
        val client = app.signInClient ?: throw PublicMessageException("Sign in to create a wallet.")
        return WalletSignInTask(client, skipFinalRefresh) { user, _ -> with(WalletNetworkSelector(networkKey)) { user.select() } }.run()
    }

    /** Runs a wallet job with the wallets card busy. */
    private fun runWalletJob(job: suspend () -> Unit): Job {
        uiState.update { it.copy(walletStatus = WalletStatus(it.walletStatus.ready, true)) }
        return runJob {
            try {
                job()
            } finally {
                uiState.update { it.copy(walletStatus = WalletStatus(it.walletStatus.ready, false)) }
            }
        }
    }

    /** The listed wallet with the id, if the list holds it. */
    private fun listedWallet(id: String): WalletUi? = uiState.value.wallets.filterIsInstance<WalletUi>().firstOrNull { it.id == id }

    /**
     * The account's wallets as the service lists them, the selected one kept selected (an answer
     * older than another read's is dropped), then the chosen network's wallets' native balances,
     * read in one call and shown in the network's own token; an answer for a network no longer
     * chosen is dropped, and the other wallets keep the balance they show.
     */
    suspend fun syncAccountAndBalances() {
        val revision = walletRevision.incrementAndGet()
        val wallets = app.apiClient.performApiCall("/api/account").getJSONArray("wallets")
        if (revision != walletRevision.get()) return
        val shown = uiState.value.wallets.filterIsInstance<WalletUi>()
        val selected = shown.firstOrNull { it.selected }?.id
        val list = (0 until wallets.length()).mapNotNull { index ->
            val wallet = wallets.getJSONObject(index)
            val network = Network2.entries.firstOrNull { it.value == wallet.getString("chain") } ?: return@mapNotNull null
            val status = when {
                wallet.optBoolean("archived") -> "archived"
                wallet.optBoolean("primary") -> "primary"
                else -> "active"
            }
            val balance = shown.firstOrNull { it.id == wallet.getString("id") }?.balance ?: "—"
            WalletUi(wallet.getString("id"), wallet.optString("name", network.label), network, wallet.getString("address"), balance, status, wallet.getString("id") == selected)
        }
        uiState.update { it.copy(wallets = list) }
        rebuildOrderForm()
        val network = uiState.value.network
        val ids = list.filter { network.acceptsWallet(it.network.value) }.map { it.id }
        if (ids.isEmpty()) return
        val body = records.launchHandler.fetchBalance(network, ids)
        val symbol = Asset.findNetwork(network.value).symbol
        uiState.update { state ->
            if (state.network != network) return@update state
            state.copy(wallets = state.wallets.filterIsInstance<WalletUi>().map { wallet ->
                body.optString(wallet.id).takeIf { it.isNotEmpty() }?.let { WalletUi(wallet.id, wallet.name, wallet.network, wallet.address, "$it $symbol", wallet.status, wallet.selected) } ?: wallet
            })
        }
    }

    /** The wallets and their balances read again, as the settings forms and the top bar's refresh ask. */
    suspend fun refreshBalances() = syncAccountAndBalances()

    /** The pools of the chosen network that match the token search, newest answer only. */
    suspend fun loadPools() {
        val revision = poolRevision.incrementAndGet()
        val state = uiState.value
        val query = state.search.trim()
        val path = "/api/live/pools?network=${state.network.value}" + if (query.isEmpty()) "" else "&q=" + URLEncoder.encode(query, "UTF-8")
        uiState.update { it.copy(loading = true) }
        val pools = try {
            val list = app.apiClient.performApiCall(path, null, false).getJSONArray("pools")
            (0 until list.length()).map { poolOf(list.getJSONObject(it), state.network) }
        } finally {
            uiState.update { it.copy(loading = false) }
        }
        if (revision == poolRevision.get()) uiState.update { it.copy(pools = pools) }
    }

    /** The pool the Trade page shows, when the list holds it. */
    fun findSelectedPool(): PoolUi? = uiState.value.let { state -> state.pools.filterIsInstance<PoolUi>().firstOrNull { it.id == state.selectedPoolId } }

    /** The issuer product a pool trades: the one on its network whose symbol is the pool's base token. */
    private suspend fun issuerProduct(pool: PoolUi): String? {
        if (uiState.value.rwaAssets.isEmpty()) loadRwaAssets()
        return uiState.value.rwaAssets.filterIsInstance<RwaUi>()
            .firstOrNull { pool.network in it.networks && it.symbol == pool.symbol.substringBefore("/") }?.assetId
    }

    /** The pool's candles for the chosen timeframe (an hour when none is chosen). */
    suspend fun loadCandles(pool: PoolUi) {
        val timeframe = uiState.value.timeframe ?: "1h"
        val list = app.apiClient.performApiCall("/api/live/candles?pool=" + URLEncoder.encode(pool.id, "UTF-8") + "&timeframe=$timeframe", null, false).getJSONArray("candles")
        val candles = (0 until list.length()).map { index ->
            list.getJSONObject(index).let { CandleUi(it.getLong("t"), it.getDouble("o"), it.getDouble("h"), it.getDouble("l"), it.getDouble("c"), it.getDouble("v")) }
        }
        uiState.update { if (it.selectedPoolId == pool.id) it.copy(candles = candles) else it }
    }

    /**
     * The Arbitrage page's signals: a token whose pools on two venues of the chosen network differ
     * in price, bought on the cheaper, with the spread left after both swaps' fees (0.3% each). Only
     * a positive one with a known token address, against the network's own token, can be reviewed.
     */
    suspend fun loadObservations() {
        val network = uiState.value.network
        val pools = app.apiClient.performApiCall("/api/live/pools?network=${network.value}", null, false).getJSONArray("pools")
        val tokens = app.apiClient.performApiCall("/api/live/tokens", null, false).getJSONArray("tokens")
        val addresses = (0 until tokens.length()).map { tokens.getJSONObject(it) }.filter { it.getString("blockchain") == network.value }
            .associate { it.getString("symbol") to it.getString("assetId") }
        val updated = java.time.LocalTime.now().withNano(0).toString()
        val signals = (0 until pools.length()).map { pools.getJSONObject(it) }.groupBy { it.getString("symbol") }.filterValues { it.size > 1 }.map { (symbol, listed) ->
            val cheap = listed.minBy { java.math.BigDecimal(it.getString("price")) }
            val dear = listed.maxBy { java.math.BigDecimal(it.getString("price")) }
            val spread = java.math.BigDecimal(dear.getString("price")).divide(java.math.BigDecimal(cheap.getString("price")), 8, java.math.RoundingMode.DOWN).toDouble() - 1
            val net = (1 + spread) * 0.997 * 0.997 - 1
            val token = symbol.substringBefore("/")
            val actionable = net > 0 && addresses[token] != null && symbol.endsWith("/" + NATIVE_SYMBOLS[network])
            SignalUi("$symbol:${cheap.getString("venue")}:${dear.getString("venue")}:${addresses[token].orEmpty()}", symbol, cheap.getString("venue"),
                "${network.label} · sells on ${dear.getString("venue")}", String.format(java.util.Locale.ROOT, "%.2f%% spread", spread * 100),
                String.format(java.util.Locale.ROOT, "%+.2f%%", net * 100), updated, if (actionable) "Actionable" else "Below costs", actionable)
        }
        uiState.update { it.copy(signals = signals) }
    }

    /** The issuer products the RWA page lists, each with the network its routes are on. */
    suspend fun loadRwaAssets() {
        val list = app.apiClient.performApiCall("/api/rwa", null, false).getJSONArray("assets")
        val assets = (0 until list.length()).mapNotNull { index ->
            val item = list.getJSONObject(index)
            val network = Network2.entries.firstOrNull { it.value == item.getString("chain") } ?: return@mapNotNull null
            RwaUi(item.getString("id"), item.getString("symbol"), item.optString("name", item.getString("symbol")), item.getString("issuer"),
                listOf(network), "Routes on ${network.label}", true)
        }
        uiState.update { it.copy(rwaAssets = assets) }
    }

    /** Opens a tool on the Tool page with its form. */
    suspend fun openTool(tool: ToolKind) {
        uiState.update { it.copy(page = NavTab.Tool, tool = tool, toolForm = null, watchlistForm = null) }
        loadTool(tool)
    }

    /** Loads the open tool's form, built for the chosen network; a tool closed meanwhile gets none. */
    suspend fun loadTool(tool: ToolKind) {
        if (tool == ToolKind.Account) return openAccountSettings()
        val state = uiState.value
        if (tool in executableTools) {
            val wallets = state.wallets.filterIsInstance<WalletUi>().filter { it.status != "archived" }.map { it.id }
            val form = records.openTool(tool, state.network, wallets)
            return uiState.update { if (it.tool == tool) it.copy(toolForm = form) else it }
        }
        val result = tools.loadToolResult(tool, state.network, state.wallets.filterIsInstance<WatchedAccount>(), state.rwaAssets.filterIsInstance<AccountAssets>(), null)
        uiState.update { if (it.tool == tool) it.copy(toolForm = result.form) else it }
    }

    /** The Account tool: the signed-in account's profile and watchlist, each in its settings form. */
    private suspend fun openAccountSettings() {
        val account = app.apiClient.performApiCall("/api/account")
        val profile = account.getJSONObject("profile")
        val watchlist = account.optJSONArray("watchlist") ?: org.json.JSONArray()
        val profileTarget = Profile(linkedMapOf("displayName" to profile.optString("displayName"), "username" to if (profile.isNull("username")) "" else profile.optString("username")))
        val watchlistTarget = Watchlist(linkedMapOf("assets" to (0 until watchlist.length()).joinToString("\n") { watchlist.getString(it) }))
        settingsTargets[PROFILE_FORM] = profileTarget
        settingsTargets[WATCHLIST_FORM] = watchlistTarget
        uiState.update {
            if (it.tool != ToolKind.Account) it
            else it.copy(toolForm = accountFormStore.buildForm(PROFILE_FORM, profileTarget), watchlistForm = accountFormStore.buildForm(WATCHLIST_FORM, watchlistTarget))
        }
    }

    /** Reads whether the signed-in account's alerts reach a Telegram chat. */
    suspend fun loadTelegramStatus() {
        if (!uiState.value.auth.signedIn) return
        val status = app.apiClient.performApiCall("/api/alerts/telegram")
        uiState.update { it.copy(telegram = TelegramUiState(status.optBoolean("configured"), status.optBoolean("connected"), status.optString("detail").takeUnless { status.isNull("detail") }, 0)) }
    }

    /** Runs a job of the screen; its failure (not its cancellation) is the screen's error. */
    private fun runJob(job: suspend () -> Unit): Job = viewModelScope.launch { safeRun(job) }

    /** Shows a failure's message as the screen's error. */
    fun showError(error: Throwable) {
        uiState.update { it.copy(error = error.message ?: "Something went wrong. Try again.") }
    }

    /** The form's fields, the one with the id holding the value. */
    private fun withFieldValue(form: NativeForm, fieldId: String, value: String): List<NativeField> =
        form.fields.filterIsInstance<NativeField>().map { if (it.id == fieldId) NativeField.copy(it, value, 128) else it }

    /** The active wallets that act on the chosen network. */
    private fun networkWallets(state: UiState): List<WalletUi> =
        state.wallets.filterIsInstance<WalletUi>().filter { state.network.acceptsWallet(it.network.value) && it.status != "archived" }

    /** The wallet a trade on the chosen network signs with: the selected one, else the primary, else the first active. */
    private fun tradeWallet(state: UiState): WalletUi? = networkWallets(state)
        .sortedByDescending { (if (it.selected) 2 else 0) + if (it.status == "primary") 1 else 0 }
        .firstOrNull()

    /** The Trade page's order form for the selected pool and the chosen wallet, keeping what was typed. */
    fun rebuildOrderForm() = uiState.update { state ->
        val pool = state.pools.filterIsInstance<PoolUi>().firstOrNull { it.id == state.selectedPoolId } ?: return@update state.copy(tradeForm = null)
        val typed = state.tradeForm?.fields?.filterIsInstance<NativeField>()?.associate { it.id to it.value }.orEmpty()
        val (base, quote) = pool.symbol.split("/").let { it.first() to it.last() }
        // Limit, bracket and profit orders are the activity engine's conditional order form, kept while its pool, mode and wallets stay.
        if (state.tradeMode in CONDITIONAL_MODES) {
            val wallets = networkWallets(state)
            val key = listOf(pool.id, state.tradeMode, state.network, wallets.map { it.id }, selectedAssetId).toString()
            if (key == orderFormKey && state.tradeForm?.id?.startsWith("order-") == true) return@update state
            orderFormKey = key
            val values = linkedMapOf("walletId" to tradeWallet(state)?.id.orEmpty(), "minutes" to "60", "delivery" to "monitor")
            // Only a limit order has a side to choose; bracket and profit orders sell.
            if (state.tradeMode == TradeMode.Limit) values["side"] = "buy"
            val context = ConditionalContext(state.network, LinkedHashMap(wallets.associateBy { it.id }), state.tradeMode, selectedAssetId,
                CHART_TOKENS[base] ?: base, values)
            return@update state.copy(tradeForm = records.openOrderForm(context))
        }
        // An arbitrage order sends the amount round a cycle through an intermediate token and back, for at least the minimum profit.
        val fields = if (state.tradeMode == TradeMode.Arbitrage) listOf(
            NativeField("amount", "Amount", typed["amount"].orEmpty(), FieldType.Decimal, emptyList<Any>(), "$base sent round the cycle.", null, true),
            NativeField("mint", "Intermediate token", typed["mint"].orEmpty(), FieldType.Text, emptyList<Any>(), "The token's mint or contract.", null, true),
            NativeField("profit", "Minimum profit", typed["profit"].orEmpty(), FieldType.Decimal, emptyList<Any>(), "In $base, or the cycle is not sent.", null, true),
        ) else listOf(
            NativeField("side", "Side", typed["side"] ?: "buy", FieldType.Select, listOf(FormOption("buy", "Buy $base"), FormOption("sell", "Sell $base")), null, null, true),
            NativeField("amount", "Amount", typed["amount"].orEmpty(), FieldType.Decimal, emptyList<Any>(), "A buy spends ${if (selectedAssetId != null && state.network == Network.Robinhood) "USDG" else quote}; a sell spends $base.", null, true),
        ) + listOfNotNull(selectedAssetId?.let {
            // An issuer product's order goes on once its issuer controls are accepted.
            NativeField("issuer", "I reviewed current issuer controls and raw token units", typed["issuer"] ?: "false", FieldType.Toggle, emptyList<Any>(), null, null, true)
        })
        val wallet = tradeWallet(state)
        val notice = when {
            !state.auth.signedIn -> "Sign in to trade."
            wallet == null -> "Add a wallet on ${state.network.label} to trade."
            else -> null
        }
        val from = wallet?.let { "From ${it.name} (${it.address.take(7)}…${it.address.takeLast(5)})" }
        state.copy(tradeForm = NativeForm(TRADE_FORM, "${state.tradeMode.label} order", from, fields, emptyList<Any>(), "Review order", notice == null && !busy, notice, null))
    }

    /**
     * The Activity page's rows: the operations the activity engine recovers and refreshes (orders,
     * transfers, deposits, liquidity, launches), then the recorded market trades, newest first,
     * with their transaction's explorer link once sent.
     */
    suspend fun loadTradeHistory() {
        val recorded = records.syncWallets()
        val trades = accountRepository.reviews().filter { it.parseReview().optString("conditionalOrderId").isBlank() }.asReversed().map { trade ->
            val request = trade.request
            val row = ActivityRecords.activityRow(tradeRowId(trade), TradeItem(trade))
            ActivityUi(row.activityId, "${request.kind.wire.replaceFirstChar { it.uppercase() }} ${request.side.wire} ${request.amount}",
                row.network, trade.state, trade.detail, java.time.Instant.ofEpochMilli(trade.expires).toString(),
                row.transactionHash, trade.state in setOf("prepared", "awaiting-wallet", "submitted"), row.explorerUrl)
        }
        uiState.update { it.copy(activity = recorded.asReversed() + trades) }
    }

    private fun tradeRowId(trade: PreparedNativeTrade) = "trade:${trade.request.chain.wire}:${trade.id}"

    /** Check transaction: the row's recorded trade reconciled with the service (its hash attached first where one waits). */
    private suspend fun checkTrade(activityId: String) {
        uiState.update { it.copy(checkingTransaction = true, error = null, message = null) }
        try {
            val trade = accountRepository.reviews().firstOrNull { tradeRowId(it) == activityId }
            if (trade == null) {
                showFinancialResult(records.refreshStatus(activityId))
            } else {
                val next = accountRepository.reconcile(trade)
                uiState.update { it.copy(message = "Transaction status: ${next.state}.") }
            }
            loadTradeHistory()
        } finally {
            uiState.update { it.copy(checkingTransaction = false) }
        }
    }

    /** The activity engine's review of a submitted tool or order form, which the review dialog then shows. */
    private suspend fun reviewDraft(form: NativeForm) {
        val review = records.submitDraft(form)
        uiState.update { it.copy(review = review) }
    }

    /** An engine result: its message, its next review in the dialog, and its updated form where that form is open. */
    private fun showFinancialResult(result: NativeFinancialResult) {
        uiState.update { state ->
            val form = result.form
            state.copy(message = result.message, review = result.review ?: state.review,
                tradeForm = if (form != null && state.tradeForm?.id == form.id) form else state.tradeForm,
                toolForm = if (form != null && state.toolForm?.id == form.id) form else state.toolForm)
        }
    }

    /** Prepares the trade form's order as a review for the chosen wallet, which the review dialog then shows. */
    private fun reviewTrade(form: NativeForm) {
        val state = uiState.value
        val wallet = tradeWallet(state) ?: return
        val chain = Chain.entries.firstOrNull { it.wire == state.network.value }
            ?: return showError(PublicMessageException("Trading on ${state.network.label} is not available in this app yet."))
        val params = form.fields.filterIsInstance<NativeField>().associateTo(LinkedHashMap()) { it.id to it.value }
        runTradeJob { OrderStateUpdater(this, chain, wallet, params, state).update() }
    }

    /** The trade review the review dialog shows and Confirm hands off; none closes nothing. */
    fun applyTradeInput(item: PreparedNativeTrade?) {
        item ?: return
        pendingTrade = item
        // The review is confirmable only when the item is "prepared" and its expiry, in epoch
        // milliseconds, is still ahead.
        uiState.update { current -> current.copy(review = Review(
            item.id,
            "Review transaction",
            ArrayList(item.summary.filterIsInstance<NativeReviewLine>().map { ReviewLine(it.label, it.value) }),
            item.detail,
            null,
            item.state == "prepared" && item.expires > System.currentTimeMillis(),
            80
        )) }
    }

    /** Runs a trade job with the order form and review dialog busy; its failure is the screen's error. */
    private fun runTradeJob(job: suspend () -> Unit) {
        // The user's own trade supersedes what the sign-in's sync would still restore.
        userSyncJob?.cancel()
        busy = true
        uiState.update { it.copy(submitting = true, error = null, message = null) }
        viewModelScope.launch { runErrorRecovery(job) }
    }

    /** Runs a sign-in or sign-out job with the account card busy; its failure is the screen's error. */
    private fun runAuthJob(job: suspend () -> Unit) {
        uiState.update { it.copy(auth = AuthUi.copy(it.auth, false, null, true, false, false, null, 119), error = null) }
        viewModelScope.launch {
            val failure = runCatching { job() }.exceptionOrNull()
            uiState.update { it.copy(auth = AuthUi.copy(it.auth, false, null, false, false, false, null, 119), error = failure?.message ?: it.error) }
        }
    }

    /** A pool as the list shows it: its price, 24h change, liquidity and volume formatted. */
    private fun poolOf(json: org.json.JSONObject, network: Network2): PoolUi {
        val change = json.getDouble("change24h")
        return PoolUi(
            json.getString("id"), json.getString("symbol"), json.getString("name"), json.getString("venue"), network,
            java.math.BigDecimal(json.getString("price")).stripTrailingZeros().toPlainString(),
            String.format(java.util.Locale.ROOT, "%+.2f%%", change), change >= 0,
            compactUsd(json.getDouble("liquidityUsd")), compactUsd(json.getDouble("volume24hUsd")),
        )
    }

    private fun compactUsd(value: Double): String = when {
        value >= 1e9 -> String.format(java.util.Locale.ROOT, "$%.1fB", value / 1e9)
        value >= 1e6 -> String.format(java.util.Locale.ROOT, "$%.1fM", value / 1e6)
        value >= 1e3 -> String.format(java.util.Locale.ROOT, "$%.1fK", value / 1e3)
        else -> String.format(java.util.Locale.ROOT, "$%.0f", value)
    }

    companion object {
        /** The market list is read again every 30 s while it shows, until the loop is cancelled. */
        @JvmStatic suspend fun TerminalViewModel.runRefreshLoop() {
            while (true) {
                kotlinx.coroutines.delay(30_000)
                if (uiState.value.page == NavTab.Markets) safeRun { loadPools() }
            }
        }

        /** The account's services whose settings say whether each is on, in the order parallelFetch reads them. */
        @JvmField val KEYS = setOf("transfers", "crosschain", "native-near", "native-near-cross")
        /** A NEAR wallet is not made on the device: the service makes it for the account and holds it. */
        @JvmStatic suspend fun TerminalViewModel.createNearWallet() {
            app.apiClient.performApiCall("/api/account/native-near", org.json.JSONObject().put("action", "wallet"))
        }

        /** The tools whose forms the activity engine opens, reviews and records. */
        @JvmField val executableTools = setOf(ToolKind.Launch, ToolKind.Deposit, ToolKind.Cross)
        /** The trade modes whose orders wait for a target: the activity engine's conditional order form. */
        val CONDITIONAL_MODES = setOf(TradeMode.Limit, TradeMode.Bracket, TradeMode.Profit)
        /** Each network's own token, which arbitrage cycles start and end in. */
        val NATIVE_SYMBOLS = mapOf(Network2.Solana to "SOL", Network2.Ethereum to "WETH", Network2.Robinhood to "ETH", Network2.Near to "NEAR")
        /** The chart tokens of the networks' own spot pairs, by symbol. */
        val CHART_TOKENS = mapOf("SOL" to "So11111111111111111111111111111111111111112", "WETH" to "0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2")
        const val SIGN_IN_FORM = "sign-in"
        const val MFA_FORM = "native-mfa"
        const val TRADE_FORM = "trade"
        const val PROFILE_FORM = "account-profile"
        const val WATCHLIST_FORM = "account-watchlist"
    }
}
