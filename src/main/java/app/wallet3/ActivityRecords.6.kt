package app.wallet3

import app.auth4.AuthBridge
import app.wallet.ApiClient
import cache.Holder
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

class ActivityRecords(
    private val api: ApiClient,
    private val chain: AuthBridge,
    private val config: Holder,
) {
    private val api2 = IntentBuilder(chain, api, config)
    private val mutex = Mutex()
    private val lock = Any()
    private val sequence = AtomicLong()
    private val pendingReviews = linkedMapOf<String, PendingFinancialReview>()
    private val formKinds = linkedMapOf<String, String>()
    private val pending = linkedMapOf<String, OrderRequest>()
    private val callbacks = linkedMapOf<String, JSONObject>()
    private val listeners = linkedMapOf<String, SubscriptionValue>()
    private val bindingsById = linkedMapOf<String, List<LaunchWalletBinding>>()

    /**
     * The mutex allows only one sync at a time. The maps are guarded by lock instead, because
     * clearCaches does not take the mutex.
     */
    suspend fun syncWallets(): List<ActivityUi> = mutex.withLock {
        // Snapshot taken before loading. A clearCaches call during this sync bumps the counter, so
        // this value then differs from the current one.
        val startedSequence = sequence.get()
        val subject = chain.getAccount().subject

        val storedRecords = config.loadAsync(subject)
        for (record in storedRecords) {
            val value = record.optJSONObject("body") ?: continue
            when (record.optString("kind")) {
                "financial-launch-plan" -> {
                    val bindings = value.optJSONArray("bindings") ?: continue
                    synchronized(lock) {
                        // A later record with the same id replaces the earlier bindings.
                        bindingsById[record.getString("id")] = (0 until bindings.length()).map { index ->
                            val item = bindings.getJSONObject(index)
                            // first throws if no registry entry has this chain. That exception
                            // leaves syncWallets.
                            val registryChain = SignalRequest.registry.first { it.chain == item.getString("chain") }
                            LaunchWalletBinding(item.getString("walletId"), item.getString("address"), registryChain)
                        }
                    }
                }
                "financial-nonce" -> runCatching {
                    val review = value.getJSONObject("review")
                    val prepared = PreparedNativeNonce(
                        subject = subject,
                        walletId = value.getString("walletId"),
                        walletAddress = value.getString("walletAddress"),
                        reviewId = review.getString("id"),
                        expires = review.getLong("expires"),
                        lines = listOf(NativeReviewLine("Owned nonce address", review.getJSONObject("nonceAccount").getString("address"))),
                        reviewJson = review.toString()
                    )
                    // A state in the body takes precedence over the one in the review.
                    registerListener("nonce:${review.getString("id")}", Nonce2(prepared, null, value.optString("state", review.optString("state"))))
                }
                "financial-monitor" -> runCatching {
                    submitConditional(subject, parseOrder(value.getJSONObject("request")), value.getJSONObject("order"), false)
                }
            }
        }

        runSuspend { pendingReviews() }
        runSuspend { registerTransfers() }
        runSuspend { refreshTransfers() }
        runSuspend { syncAssetsAsync() }
        runSuspend { filterOrdersAsync() }
        runSuspend { processPendingItems() }
        // A null result falls back to an empty array, so every chain below is still visited.
        val wallets = invokeOrNull { api2.fetchWalletsAsync() } as JSONArray? ?: JSONArray()
        listOf(Chain.SOLANA, Chain.ETHEREUM).forEach { chain -> runSuspend { placeOrdersAsync(subject, wallets, chain) } }
        Chain2.registry.forEach { activeChain -> runSuspend { loadLiquidityAsync(subject, activeChain) } }

        verifyWorkspaceVersion(subject, startedSequence)
        synchronized(lock) {
            // Listeners from other subjects stay in the map but are not returned. Order follows
            // insertion.
            listeners.mapNotNull { (id, value) -> if (value.text == subject) toActivity(id, value) else null }
        }
    }

    fun clearCaches() {
        // Incremented before the maps are cleared, so a sync already running sees a changed
        // sequence.
        sequence.incrementAndGet()
        synchronized(lock) {
            pendingReviews.clear()
            formKinds.clear()
            pending.clear()
            callbacks.clear()
            listeners.clear()
            bindingsById.clear()
        }
    }

    private companion object {
        // Base58 address of 32 to 44 characters
        val ADDRESS_PATTERN = Regex("^[1-9A-HJ-NP-Za-km-z]{32,44}$")
    }
}
