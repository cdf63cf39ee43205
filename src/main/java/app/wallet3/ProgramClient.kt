/*
 * Validates, creates, reserves, signs and arms conditional trading orders, and prepares and sends
 * Solana durable-nonce transactions, all through a sponsor API while writing each step to an
 * activity history. Most operations follow one path: validate the request locally, confirm the
 * signed-in account and owned wallet, post a pending history entry, call the server, confirm the
 * account again, check the server's reply against the request, and record the resulting state. The
 * mutating operations run under one mutex, and an in-memory key set plus the recorded
 * handoffAttempted flag keep a reviewed order or nonce from being signed twice. Reserved orders go
 * through prepareReserved, then handoffReservedOrder once accepted, then refreshReservedOrder.
 * Nonces go through prepareNonce, then submitNonce, then reconcileNonce.
 */
package app.wallet3

import app.activity.Wallet3ActivityClient
import app.auth4.AuthBridge
import app.wallet.ApiClient
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Server calls go through sponsor, account lookups and signatures through signer, and step records
 * through history. Prepared conditional trades are passed on to handoffStore.
 */
class ProgramClient(
    private val sponsor: ApiClient,
    private val signer: AuthBridge,
    private val history: Wallet3ActivityClient,
    private val handoffStore: TradeHandoffService,
) {
    // Serializes order and nonce mutations.
    private val operationMutex = Mutex()
    /**
     * Holds "owner:id" and "owner:nonce:id" keys for handoffs started by this instance, and is
     * lost when the instance goes away. It is only read or changed inside operationMutex. The
     * kotlinx Mutex is not reentrant, so a locked method must never call another locked method.
     */
    private val reviewedHandoffKeys = mutableSetOf<String>()

    /** Fails when the signed-in account is no longer the given owner. */
    suspend fun requireAccountId(expected: String) {
        val current = signer.getAccount()
        // Compares subjects only, so a new session for the same subject still passes.
        if (current.subject != expected) fail("Your account changed. Return to the original owner to check the recorded order.")
    }

    /** Checks that the wallet is still owned, not archived and on the expected network and address. */
    suspend fun requireOwnedWallet(ownerSubject: String, chain: NativeChain, walletId: String, address: String) {
        // The account is checked both before and after the account fetch, so a switch made while
        // the request is in flight is caught.
        requireAccountId(ownerSubject)
        val account = sponsor.requestJson("/api/account", null, true)
        val wallets = account.getJSONArray("wallets")
        requireAccountId(ownerSubject)
        // Wallets are matched by id alone. Address and chain are compared after the lookup, so a
        // known id with a new address fails with the second message, not the first.
        val wallet = (0 until wallets.length()).map { wallets.getJSONObject(it) }
            .firstOrNull { it.optString("id") == walletId }
            ?: fail("The owned wallet is unavailable.")
        val walletChain = wallet.optString("chain")
        // Solana needs an exact wire value. Any other chain also accepts a wallet recorded as
        // "ethereum" or "robinhood", so an Ethereum request matches a "robinhood" wallet.
        val chainMatches = walletChain == chain.wireValue
            || (chain != NativeChain.SOLANA && walletChain in listOf("ethereum", "robinhood"))
        // Solana base58 addresses are compared with case, and EVM hex addresses without it, so
        // "0xAb…" and "0xab…" count as the same wallet.
        val addressMatches = if (chain == NativeChain.SOLANA) {
            wallet.optString("address") == address
        } else wallet.optString("address").equals(address, ignoreCase = true)
        // archived defaults to true, so a wallet entry without that flag is treated as archived
        // and rejected.
        if (wallet.optBoolean("archived", true) || !chainMatches || !addressMatches) {
            fail("The owned wallet, address or network changed.")
        }
    }

    companion object {
        /**
         * Plain decimals only: "0.5" and "12" pass, while "01", ".5", "1.", "-1" and "1e3" fail.
         */
        val decimalPattern = Regex("^(0|[1-9][0-9]*)(\\.[0-9]+)?$")
        val digitsPattern = Regex("^[0-9]+$")
        val solanaAddressPattern = Regex("^[1-9A-HJ-NP-Za-km-z]{32,44}$")
        val evmAddressPattern = Regex("^0x[0-9a-fA-F]{40}$")
        /**
         * Base64 with no whitespace and at most two padding characters.
         */
        val base64Pattern = Regex("^[A-Za-z0-9+/]+={0,2}$")
        /**
         * Needs a 0x prefix and whole bytes, so "0xabc" fails and "0xabcd" passes.
         */
        val hexPattern = Regex("^0x(?:[0-9a-fA-F]{2})+$")

        /**
         * Non-LIMIT kinds always sell. BRACKET adds a fixed stop slippage of 50 bps. PROFIT on a
         * non-Solana chain sends a fixed contract address in place of the request's
         * intermediateMint.
         */
        fun NativeConditionalRequest.orderJson() = JSONObject()
            .put("kind", kind.wireValue)
            .put("side", if (kind == NativeConditionalKind.LIMIT) side.wireValue else "sell")
            .put("amount", amount).apply {
                when (kind) {
                    NativeConditionalKind.LIMIT -> put("limitPrice", limitPrice)
                    NativeConditionalKind.BRACKET -> put("takeProfit", takeProfit)
                        .put("stopLoss", stopLoss).put("stopSlippageBps", 50)
                    NativeConditionalKind.PROFIT -> put("minimumProfit", minimumProfit)
                        .put("intermediateMint", if (chain == NativeChain.SOLANA)
                            intermediateMint else "0xa0b86991c6218b36c1d19d4a2e9eb0ce3606eb48")
                }
            }

        /**
         * Returning Nothing lets callers use fail on the right side of ?: and as a when branch.
         * Every error raised here carries code 0.
         */
        fun fail(message: String): Nothing = throw NativeOrderException(message, 0)

        /**
         * The value is parsed and printed back, then compared with the lowercased input. Uppercase
         * IDs pass, but short forms that UUID.fromString accepts, such as "1-2-3-4-5", print
         * zero-padded and are rejected.
         */
        fun requireUuid(value: String) {
            val parsed = try {
                UUID.fromString(value).toString()
            } catch (e: IllegalArgumentException) {
                fail("Use a valid order or wallet ID.")
            }
            if (parsed != value.lowercase(Locale.ROOT)) fail("Use a valid order or wallet ID.")
        }

        /**
         * The checks run in a fixed order: chain first, then IDs, amount, duration, issuer asset,
         * displayed token, and finally the fields for the chosen kind. The first failure wins.
         */
        fun validateConditional(request: NativeConditionalRequest) {
            if (request.chain == NativeChain.ROBINHOOD)
                fail("Robinhood Stock Tokens currently support immediate reviews rather than conditional orders.")
            requireUuid(request.walletId)
            requireUuid(request.requestId)
            requireAmount(request.amount)
            // The bounds are inclusive: 5 and 1440 minutes pass, while 4 and 1441 fail.
            if (request.minutes !in 5..1440) fail("Order duration must be between five minutes and one day.")
            val contractAsset = request.assetId
            // Giving an asset ID requires accepted issuer controls and a non-blank ID of at most
            // 180 characters.
            if (contractAsset != null && (!request.acceptIssuerControls || contractAsset.isBlank()
                    || contractAsset.length > 180)) fail("Review the official issuer controls first.")
            // This fixed per-chain address is the only displayed token allowed when no asset ID is
            // given.
            val canonical = if (request.chain == NativeChain.SOLANA)
                    "So11111111111111111111111111111111111111112"
                else "0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2"
            // A null displayed address passes this check. Any other address must equal the
            // canonical one, exactly on Solana and ignoring case on EVM.
            if (contractAsset == null && request.displayedTokenAddress?.let {
                    !if (request.chain == NativeChain.SOLANA) it == canonical else it.equals(canonical, true)
                } == true) fail("This chart token has no conditional spot adapter.")
            when (request.kind) {
                // The limit price must be present and pass requireAmount. requireAmount returns
                // Unit rather than null, so ?: only fires when the price is missing.
                NativeConditionalKind.LIMIT -> request.limitPrice?.let { requireAmount(it) }
                    ?: fail("Set a positive limit price.")
                NativeConditionalKind.BRACKET -> {
                    val target = request.takeProfit?.also { requireAmount(it) }
                        ?: fail("Set take profit.")
                    val stop = request.stopLoss?.also { requireAmount(it) }
                        ?: fail("Set stop loss.")
                    // Take profit must be strictly above stop loss, so 2.5 against 2.5 fails. The
                    // values compare numerically, so "2.50" and "2.5" count as equal.
                    if (request.side != NativeSide.SELL || BigDecimal(target) <= BigDecimal(stop))
                        fail("TP/SL exits sell and require take profit above stop loss.")
                }
                NativeConditionalKind.PROFIT -> {
                    request.minimumProfit?.let { requireAmount(it) } ?: fail("Set minimum profit.")
                    // Only Solana requires an intermediate mint. On EVM, orderJson supplies a
                    // fixed address instead.
                    if (request.chain == NativeChain.SOLANA
                        && request.intermediateMint?.matches(solanaAddressPattern) != true)
                        fail("Set the exact intermediate SPL token mint.")
                }
            }
        }

        fun requireAmount(value: String) {
            // The length cap is checked before the regex and BigDecimal. "0.000" matches the
            // pattern but is zero, so it fails.
            if (value.length > 40 || !value.matches(decimalPattern) || BigDecimal(value) <= BigDecimal.ZERO)
                fail("Use a positive plain amount or target.")
        }

        /** The path that lists the chain's conditional orders. */
        fun buildOrdersQuery(chain: NativeChain) = chain.conditionalEndpoint()

        /**
         * Robinhood throws here, so any caller that builds an endpoint for it fails before
         * reaching the network.
         */
        fun NativeChain.conditionalEndpoint() = when (this) {
            NativeChain.ROBINHOOD -> fail(
                "Robinhood Stock Tokens currently support immediate reviews rather than conditional orders."
            )
            NativeChain.SOLANA -> "/api/account/orders"
            else -> "/api/account/ethereum/orders"
        }

        fun NativeChain.reservedEndpoint() = when (this) {
            NativeChain.ROBINHOOD -> fail(
                "Robinhood Stock Tokens currently support immediate reviews rather than conditional orders."
            )
            NativeChain.SOLANA -> "/api/account/orders/solana-reserved"
            else -> "/api/account/deferred"
        }

        /**
         * Returns null for a missing key and for JSON null, whereas optString would return "".
         * requestFromJson relies on this to restore optional fields.
         */
        fun JSONObject.nullableString(name: String) =
            if (has(name) && !isNull(name)) getString(name) else null

        /**
         * raw is an integer count of base units. For example, "1500000000" with 9 decimals gives
         * 1.5, and "5000" with 9 gives "0.000005".
         */
        fun formatTokenUnits(raw: String, decimals: Int): String {
            if (!raw.matches(digitsPattern) || decimals !in 0..30) fail("Unsupported returned token units.")
            return BigDecimal(BigInteger(raw), decimals).let {
                // Zero is printed as "0". toPlainString keeps large whole values plain, so "1000"
                // with 0 decimals stays "1000" rather than "1E+3".
                if (it.signum() == 0) BigDecimal.ZERO.setScale(0) else it.stripTrailingZeros()
            }.toPlainString()
        }

        /**
         * org.json drops a key whose value is put as null, so absent optional fields are left out
         * and come back as null through nullableString.
         */
        fun requestToJson(request: NativeConditionalRequest) = JSONObject()
            .put("chain", request.chain.wireValue).put("walletId", request.walletId)
            .put("walletAddress", request.walletAddress).put("kind", request.kind.wireValue)
            .put("side", request.side.wireValue).put("amount", request.amount)
            .put("minutes", request.minutes).put("limitPrice", request.limitPrice)
            .put("takeProfit", request.takeProfit).put("stopLoss", request.stopLoss)
            .put("minimumProfit", request.minimumProfit).put("intermediateMint", request.intermediateMint)
            .put("assetId", request.assetId).put("acceptIssuerControls", request.acceptIssuerControls)
            .put("nonceAddress", request.nonceAddress)
            .put("displayedTokenAddress", request.displayedTokenAddress)
            .put("requestId", request.requestId)

        /**
         * These three keys make up the record body. listReviews reads "order" and "request", and
         * the handoff checks read "handoffAttempted".
         */
        fun scheduleRecord(prepared: PreparedNativeSchedule, handoffAttempted: Boolean) = JSONObject()
            .put("order", JSONObject(prepared.serializedOrder))
            .put("request", requestToJson(prepared.request))
            .put("handoffAttempted", handoffAttempted)

        /**
         * Arguments are positional, so their order must match the NativeConditionalRequest
         * constructor. An unknown wire value makes first throw, and listReviews catches that.
         */
        fun requestFromJson(json: JSONObject) = NativeConditionalRequest(
            NativeChain.entries.first { it.wireValue == json.getString("chain") },
            json.getString("walletId"), json.getString("walletAddress"),
            NativeConditionalKind.entries.first { it.wireValue == json.getString("kind") },
            NativeSide.entries.first { it.wireValue == json.getString("side") },
            json.getString("amount"), json.getInt("minutes"),
            json.nullableString("limitPrice"), json.nullableString("takeProfit"),
            json.nullableString("stopLoss"), json.nullableString("minimumProfit"),
            json.nullableString("intermediateMint"), json.nullableString("assetId"),
            json.optBoolean("acceptIssuerControls", false), json.nullableString("nonceAddress"),
            json.nullableString("displayedTokenAddress"), json.getString("requestId")
        )

        /** SHA-256 hex digest over every review branch and the reserved nonce fields. */
        fun reviewFingerprint(prepared: PreparedNativeSchedule) = JSONObject(prepared.serializedOrder).run {
            val reviews = getJSONArray("reviews")
            // Each branch is joined as its JSON text, so any change in a branch field changes the
            // digest.
            val branches = (0 until reviews.length()).joinToString("|") { reviews.get(it).toString() }
            // Missing nonce fields give "", so they still add a fixed separator and the digest
            // stays comparable.
            val nonce = listOf(optString("nonceHash"), optString("nonce"), optString("nonceValue"))
            MessageDigest.getInstance("SHA-256").digest("$branches|${nonce.joinToString("|")}".toByteArray())
                .joinToString("") { "%02x".format(it) }
        }

        /**
         * Checks a server order against the request it should reflect and builds the review lines
         * shown before signing. requireFresh demands the "review" state and an unexpired deadline.
         * Calls made after arming or while reading history pass false.
         */
        fun parseReservedOrder(
            ownerSubject: String,
            expectedRequest: NativeConditionalRequest,
            order: JSONObject,
            requireFresh: Boolean,
        ): PreparedNativeSchedule {
            val orderId = order.getString("id").also(::requireUuid)
            if (order.optString("walletId") != expectedRequest.walletId
                || order.optString("kind") != expectedRequest.kind.wireValue
                || order.optString("amount") != expectedRequest.amount
            ) fail("The reserved order belongs to a different wallet or target.")
            // The expected side follows orderJson: only LIMIT keeps the request side, and every
            // other kind expects "sell".
            if (order.optString("side") != (if (expectedRequest.kind == NativeConditionalKind.LIMIT)
                    expectedRequest.side.wireValue else "sell"))
                fail("The reserved order side changed.")
            // Only targets set in the request are compared, and as strings, so "1.50" against
            // "1.5" counts as changed.
            if (listOf("limitPrice" to expectedRequest.limitPrice,
                    "takeProfit" to expectedRequest.takeProfit, "stopLoss" to expectedRequest.stopLoss,
                    "minimumProfit" to expectedRequest.minimumProfit).any { (name, value) ->
                    value != null && order.optString(name) != value
                }) fail("A reserved price or profit target changed.")
            if (requireFresh && (order.optString("state") != "review"
                    || order.getLong("expires") <= System.currentTimeMillis()))
                fail("The future transaction review is no longer current.")
            val market = order.optJSONObject("market")
            // The market object's assetId is used when market is present. Otherwise the top-level
            // assetId is used, with an empty string treated as absent so it can equal a null
            // request asset.
            val rwaAssetId = market?.optString("assetId") ?: order.optString("assetId").takeIf(String::isNotEmpty)
            if (rwaAssetId != expectedRequest.assetId || (market != null && !market.optBoolean("acceptedIssuerControls", false)))
                fail("The future issuer asset or controls differ.")
            val reviews = order.getJSONArray("reviews")
            // A bracket carries one take-profit branch and one stop-loss branch. Limit and profit
            // orders carry exactly one.
            val expectedBranches = if (expectedRequest.kind == NativeConditionalKind.BRACKET) 2 else 1
            if (reviews.length() != expectedBranches) fail("The future transaction branch count differs.")
            // These two values are shared across loop passes. The first branch sets each one and
            // every later branch must match it.
            var sharedControlsHash: String? = null
            var sharedEthereumNonce: String? = null
            val lines = mutableListOf(
                NativeReviewLine("Network", expectedRequest.chain.wireValue),
                NativeReviewLine("Signing wallet", expectedRequest.walletAddress),
                NativeReviewLine("Order target", expectedRequest.kind.wireValue),
                NativeReviewLine("Input", expectedRequest.amount),
                NativeReviewLine("Details", order.getString("detail")),
            )
            for (index in 0 until reviews.length()) {
                val review = reviews.getJSONObject(index)
                val controls = review.optJSONObject("rwa")
                // When the request has no asset, a branch without rwa passes because null equals
                // null. A branch with rwa must repeat the request asset and have accepted the
                // controls.
                if (controls?.optString("assetId") != expectedRequest.assetId
                    || (controls != null && !controls.optBoolean("acceptedIssuerControls", false)))
                    fail("A future branch changed issuer identity.")
                val expectedKind = if (expectedRequest.kind == NativeConditionalKind.PROFIT)
                    "atomic-arbitrage" else "spot"
                if (review.optString("kind") != expectedKind)
                    fail("A future branch changed its transaction kind.")
                if (controls != null) {
                    val hash = controls.optString("controlsHash")
                    // A blank hash always fails. A non-blank hash fails only if it differs from
                    // the one an earlier branch set.
                    if (hash.isBlank() || sharedControlsHash?.equals(hash) == false)
                        fail("Future branches require identical current issuer controls.")
                    sharedControlsHash = hash
                }
                val branch = index + 1
                if (expectedRequest.chain == NativeChain.SOLANA) {
                    // Every Solana branch must name the request wallet as taker and carry base64
                    // bytes. The order-level nonce address must also equal the request's.
                    if (review.optString("taker") != expectedRequest.walletAddress
                        || !review.optString("transaction").matches(base64Pattern)
                        || order.optString("nonceAddress") != expectedRequest.nonceAddress)
                        fail("A future Solana branch changed its signing wallet or nonce.")
                    // Solana minimums are shown as raw units because no decimals are known for the
                    // output mint here.
                    lines += NativeReviewLine("Branch $branch encoded minimum (raw units)", review.getString("minimum"))
                    // Lamports use 9 decimals, so 5000 is shown as "0.000005 SOL".
                    lines += NativeReviewLine("Branch $branch network fees and rent", formatTokenUnits(review.get("networkFeeLamports").toString(), 9) + " SOL")
                } else {
                    val transaction = review.getJSONObject("transaction")
                    // Only chain ID 0x1 is accepted, and the target must be a well-formed EVM
                    // address.
                    if (!transaction.optString("from").equals(expectedRequest.walletAddress, ignoreCase = true)
                        || transaction.optString("chainId") != "0x1"
                        || !transaction.optString("to").matches(evmAddressPattern))
                        fail("A future Ethereum branch changed its signing address or chain.")
                    val nonce = transaction.getString("nonce")
                    // Every branch must reuse one nonce, so signing all of them leaves only one
                    // able to land.
                    if (sharedEthereumNonce?.equals(nonce) == false)
                        fail("Future branches must share the same reserved nonce.")
                    sharedEthereumNonce = nonce
                    lines += NativeReviewLine("Branch $branch contract", transaction.getString("to"))
                    val minimum = review.getString("minimum")
                    // When outputDecimals is absent, ETH output uses 18 decimals and any other
                    // asset uses 6. For example, minimum "2500000" for a non-ETH asset is shown as
                    // 2.5.
                    val fallbackDecimals = if (review.optString("outputAsset") == "ETH") 18 else 6
                    val outputDecimals = review.optInt("outputDecimals", fallbackDecimals)
                    lines += NativeReviewLine("Branch $branch encoded minimum", formatTokenUnits(minimum, outputDecimals) + " " + review.getString("outputAsset"))
                    // feeReserve is in wei, so "21000000000000" is shown as 0.000021 ETH.
                    lines += NativeReviewLine("Branch $branch maximum fee", formatTokenUnits(review.getString("feeReserve"), 18) + " ETH")
                }
            }
            lines += if (expectedRequest.chain == NativeChain.SOLANA) NativeReviewLine("Invalidation", "Stopping scheduling or expiry does not invalidate signed bytes. Advance the owned durable nonce and confirm its receipt to invalidate them.") else NativeReviewLine("Invalidation", "Stopping scheduling does not invalidate signed bytes. Resolve or replace the reserved Ethereum nonce before using it again.")
            // The order is stored as text so that reviewFingerprint and the handoff can later
            // reread exactly what was reviewed.
            return PreparedNativeSchedule(ownerSubject, expectedRequest, orderId, order.getLong("expires"), order.getString("state"), ArrayList(lines), order.toString())
        }
    }

    /**
     * Creates a server-side conditional order. The create-pending record is posted before the
     * server call, so an interrupted create still leaves a trace under the request ID.
     */
    suspend fun scheduleOrder(request: NativeConditionalRequest): JSONObject =
        operationMutex.withLock {
            validateConditional(request)
            val authorizationSubject = signer.getAccount().subject
            requireOwnedWallet(authorizationSubject, request.chain, request.walletId, request.walletAddress)
            val body = JSONObject().put("action", "create").put("requestId", request.requestId)
                .put("walletId", request.walletId).put("minutes", request.minutes)
                .put("autoOnline", false).put("order", request.orderJson())
            request.assetId?.let {
                body.put("rwa", JSONObject().put("assetId", it).put("acceptIssuerControls", true))
            }
            history.postJson(authorizationSubject, "conditional-${request.chain.wireValue}",
                request.requestId, "create-pending", body)
            val response = sponsor.requestJson(request.chain.conditionalEndpoint(), body, true)
            requireAccountId(authorizationSubject)
            val order = response.getJSONObject("order")
            // The created order is only checked for wallet and kind. The "created" record is keyed
            // by the server's order ID, not by the request ID.
            if (order.getString("walletId") != request.walletId
                || order.getString("kind") != request.kind.wireValue) fail("The created order differs from the requested wallet or target.")
            val orderId = order.getString("id")
            history.postJson(
                authorizationSubject, "conditional-${request.chain.wireValue}", orderId, "created", order)
            response
        }

    /**
     * Asks the server to reserve an order with pre-built transactions, checks them with
     * requireFresh, and records the review for a later handoff.
     */
    suspend fun prepareReserved(request: NativeConditionalRequest): PreparedNativeSchedule =
        operationMutex.withLock {
            validateConditional(request)
            // A missing nonce address on Solana is matched as "", which the pattern rejects.
            if (request.chain == NativeChain.SOLANA && !solanaAddressPattern.matches(request.nonceAddress ?: ""))
                fail("Choose a confirmed owned durable nonce account.")
            val authorizationSubject = signer.getAccount().subject
            requireOwnedWallet(authorizationSubject, request.chain, request.walletId, request.walletAddress)
            val body = JSONObject().put("action", "prepare").put("requestId", request.requestId)
                .put("walletId", request.walletId).put("minutes", request.minutes)
                .put("kind", request.kind.wireValue)
                .put("side", if (request.kind == NativeConditionalKind.LIMIT) request.side.wireValue else "sell")
                .put("amount", request.amount)
                .apply {
                    when (request.kind) {
                        NativeConditionalKind.LIMIT -> put("limitPrice", request.limitPrice)
                        NativeConditionalKind.BRACKET -> put("takeProfit", request.takeProfit)
                            .put("stopLoss", request.stopLoss)
                        NativeConditionalKind.PROFIT -> put("minimumProfit", request.minimumProfit)
                    }
                    if (request.chain == NativeChain.SOLANA) {
                        put("nonceAddress", request.nonceAddress)
                        if (request.kind == NativeConditionalKind.PROFIT)
                            put("intermediateMint", request.intermediateMint)
                    }
                    request.assetId?.let {
                        put("rwa", JSONObject().put("assetId", it).put("acceptIssuerControls", true))
                    }
                }
            val kind = "reserved-${request.chain.wireValue}"
            history.postJson(authorizationSubject, kind, request.requestId, "prepare-pending", body)
            val order = sponsor.requestJson(request.chain.reservedEndpoint(), body, true).getJSONObject("order")
            requireAccountId(authorizationSubject)
            val prepared = parseReservedOrder(authorizationSubject, request, order, requireFresh = true)
            val recorded = fetchRecordedBody(authorizationSubject, kind, prepared.id)
            // If the server returns an ID whose history already shows a handoff, the new review is
            // refused so the same transactions are not presented again.
            if (recorded != null && recorded.optBoolean("handoffAttempted", false))
                fail("This reserved order was already handed off. Reconcile its existing scheduling outcome.")
            // The review is recorded with handoffAttempted false, and that flag becomes true only
            // when handoffReservedOrder starts signing.
            history.postJson(authorizationSubject, kind, prepared.id, "review", scheduleRecord(prepared, false))
            prepared
        }

    /** Signs every branch of an accepted reserved review and arms the order on the server. */
    internal suspend fun handoffReservedOrder(prepared: PreparedNativeSchedule, accepted: Boolean): PreparedNativeSchedule =
        operationMutex.withLock {
            // Only the in-memory state and expiry are checked here. The server's current state is
            // fetched further down.
            if (!accepted || prepared.state != "review" || prepared.expires <= System.currentTimeMillis())
                fail("Accept a current exact future transaction review first.")
            val request = prepared.request
            requireOwnedWallet(prepared.ownerSubject, request.chain, request.walletId, request.walletAddress)
            val key = "${prepared.ownerSubject}:${prepared.id}"
            // The in-memory key catches repeats within this instance. The recorded flag checked
            // below also survives restarts.
            if (key in reviewedHandoffKeys)
                fail("This scheduling handoff was already attempted. Check its saved state.")
            val kind = "reserved-${request.chain.wireValue}"
            val recorded = fetchRecordedBody(prepared.ownerSubject, kind, prepared.id)
            if (recorded != null && recorded.optBoolean("handoffAttempted", false))
                fail("This scheduling handoff was already attempted. Check its saved state.")
            val status = sponsor.sendJson(request.chain.reservedEndpoint(),
                JSONObject().put("action", "status").put("id", prepared.id))
            // The order is fetched again and its digest compared with the reviewed copy, so any
            // server-side change to branches or nonce fields after review stops the signing.
            val current = parseReservedOrder(prepared.ownerSubject, request, status.getJSONObject("order"), requireFresh = true)
            if (current.id != prepared.id || reviewFingerprint(current) != reviewFingerprint(prepared))
                fail("The future payload, nonce or issuer review changed.")
            // The key is added and the flagged record posted before signing starts. Any later
            // failure therefore blocks a retry until the order is reconciled.
            reviewedHandoffKeys.add(key)
            val record = scheduleRecord(prepared, true)
            history.postJson(prepared.ownerSubject, kind, prepared.id, "signing-pending", record)
            try {
                val reviews = JSONObject(prepared.serializedOrder).getJSONArray("reviews")
                val signed = JSONArray()
                for (index in 0 until reviews.length()) {
                    // Ownership and expiry are checked again for each branch because each
                    // signature may wait on the user.
                    requireOwnedWallet(prepared.ownerSubject, request.chain, request.walletId, request.walletAddress)
                    if (prepared.expires <= System.currentTimeMillis())
                        fail("The future review expired before scheduling.")
                    val review = reviews.getJSONObject(index)
                    val signature = if (request.chain == NativeChain.SOLANA) {
                        signer.signTransaction(request.walletAddress, review.getString("transaction"))
                    } else {
                        signer.signEvmTransaction(request.walletAddress, review.getJSONObject("transaction"))
                    }
                    requireAccountId(prepared.ownerSubject)
                    // && binds tighter than ||, so this reads as a Solana signature failing its
                    // limits or an Ethereum signature failing its limits.
                    if (request.chain == NativeChain.SOLANA
                        && (signature.length > 2000 || !base64Pattern.matches(signature))
                        || request.chain == NativeChain.ETHEREUM
                        && (signature.length > 16000 || !hexPattern.matches(signature)))
                        fail("The wallet returned an unsupported future signature.")
                    signed.put(signature)
                }
                // Signing can outlast the deadline, so expiry and account are checked once more
                // before the signatures leave the device.
                if (prepared.expires <= System.currentTimeMillis())
                    fail("The future review expired before scheduling.")
                requireAccountId(prepared.ownerSubject)
                history.postJson(prepared.ownerSubject, kind, prepared.id, "arm-pending", record)
                val armed = sponsor.sendJson(request.chain.reservedEndpoint(),
                    JSONObject().put("action", "arm").put("id", prepared.id).put("signed", signed))
                val order = armed.getJSONObject("order")
                requireAccountId(prepared.ownerSubject)
                // requireFresh is false because an armed order is no longer in the "review" state.
                val scheduled = parseReservedOrder(prepared.ownerSubject, request, order, requireFresh = false)
                if (scheduled.id != prepared.id) fail("The server returned a different reserved order.")
                history.postJson(prepared.ownerSubject, kind, prepared.id, scheduled.state,
                    scheduleRecord(scheduled, true))
                scheduled
            } catch (error: Exception) {
                // The uncertain outcome is recorded even when the caller was cancelled.
                withContext(NonCancellable) {
                    history.postJson(prepared.ownerSubject, kind, prepared.id, "outcome-unknown", record)
                }
                // Cancellation is rethrown so the coroutine still ends. Every other error,
                // including this class's own check failures, is replaced by the reconcile message.
                if (error is CancellationException) throw error
                fail("Scheduling outcome needs checking. Reconcile the recorded reserved order before signing it again.")
            }
        }

    /**
     * Runs without the mutex. It carries the last recorded handoffAttempted flag forward, so
     * reconciling never clears a handoff mark.
     */
    internal suspend fun reconcileNonce(nonce: PreparedNativeNonce): JSONObject {
        requireAccountId(nonce.ownerSubject)
        val result = sponsor.requestJson("/api/account/solana",
            JSONObject().put("action", "status").put("walletId", nonce.walletId).put("id", nonce.id), true)
        requireAccountId(nonce.ownerSubject)
        if (result.optString("id") != nonce.id) fail("The server returned a different nonce transaction.")
        val recorded = fetchRecordedBody(nonce.ownerSubject, "nonce-solana", nonce.id)
        val record = JSONObject().put("review", nonce.reviewJson).put("result", result)
            .put("handoffAttempted", recorded != null && recorded.optBoolean("handoffAttempted", false))
        history.postJson(nonce.ownerSubject, "nonce-solana", nonce.id, "reconciled", record)
        return result
    }

    /**
     * Returns the body of the last entry matching both kind and ID, in the order loadAsync lists
     * them, or null if none has a body object.
     */
    suspend fun fetchRecordedBody(ownerSubject: String, kind: String, id: String): JSONObject? =
        history.loadAsync(ownerSubject).lastOrNull { it.optString("kind") == kind && it.optString("id") == id }
            ?.optJSONObject("body")

    /** Rebuilds the recorded reserved orders of the current account, one per order id. */
    suspend fun listReviews(): List<PreparedNativeSchedule> {
        val trustedOwner = signer.getAccount().subject
        val items = history.loadAsync(trustedOwner)
        requireAccountId(trustedOwner)
        // Entries without a body, request and order, such as pending or nonce records, are
        // skipped. Entries that fail to parse are dropped rather than raised.
        return items.mapNotNull { item ->
            val body = item.optJSONObject("body") ?: return@mapNotNull null
            val request = body.optJSONObject("request") ?: return@mapNotNull null
            val order = body.optJSONObject("order") ?: return@mapNotNull null
            try {
                parseReservedOrder(trustedOwner, requestFromJson(request), order, requireFresh = false)
            } catch (e: Exception) {
                null
            }
        }.distinctBy(PreparedNativeSchedule::id)
    }

    /**
     * The subject is read before the request and confirmed after it, so a reply that arrives after
     * an account switch is discarded.
     */
    suspend fun fetchAccountJson(path: String): JSONObject {
        val ownerSubject = signer.getAccount().subject
        val response = sponsor.requestJson(path, null, true)
        requireAccountId(ownerSubject)
        return response
    }

    /**
     * A read-only status call that runs without the mutex. The order ID format is checked before
     * any network use.
     */
    suspend fun conditionalOrderStatus(ownerSubject: String, chain: NativeChain, orderId: String): JSONObject {
        if (chain == NativeChain.ROBINHOOD)
            fail("Robinhood Stock Tokens currently support immediate reviews rather than conditional orders.")
        requireUuid(orderId)
        requireAccountId(ownerSubject)
        val response = sponsor.requestJson(chain.conditionalEndpoint(),
            JSONObject().put("action", "status").put("id", orderId), true)
        requireAccountId(ownerSubject)
        return response
    }

    suspend fun prepareNonce(walletId: String, authority: String, intent: String, nonceAddress: String? = null): PreparedNativeNonce =
        operationMutex.withLock {
            requireUuid(walletId)
            // "create" needs no address, while "advance" and "withdraw" need a base58 nonce
            // account address.
            if (intent !in setOf("create", "advance", "withdraw")
                || (intent != "create" && !solanaAddressPattern.matches(nonceAddress ?: ""))
            ) fail("Choose an owned nonce action and address.")
            val ownerSubject = signer.getAccount().subject
            // The authority must be the Solana wallet's recorded address.
            requireOwnedWallet(ownerSubject, NativeChain.SOLANA, walletId, authority)
            val body = JSONObject().put("action", "nonce-review").put("walletId", walletId).put("intent", intent)
                .also { if (intent != "create") it.put("address", nonceAddress) }
            val review = sponsor.requestJson(NativeChain.SOLANA.reservedEndpoint(), body, true)
                .getJSONObject("review")
            requireAccountId(ownerSubject)
            val nonceAccount = review.getJSONObject("nonceAccount")
            // The review must be a prepared, unexpired nonce-account review whose taker and
            // authority are the caller's authority and whose action repeats the intent.
            if (review.optString("kind") != "nonce-account" || review.optString("state") != "prepared"
                || review.getLong("expires") <= System.currentTimeMillis()
                || review.optString("taker") != authority
                || nonceAccount.optString("authority") != authority
                || nonceAccount.optString("action") != intent
            ) fail("The nonce review is not current or belongs to a different authority.")
            if (!base64Pattern.matches(review.optString("transaction")))
                fail("The nonce review is not current or belongs to a different authority.")
            // For create, the server chooses the address. For other intents it must equal the one
            // requested.
            if (intent != "create" && nonceAccount.optString("address") != nonceAddress)
                fail("The nonce address changed.")
            val lines = listOf(
                NativeReviewLine("Nonce action", intent),
                NativeReviewLine("Nonce account", nonceAccount.getString("address")),
                NativeReviewLine("Authority and recipient", authority),
                NativeReviewLine("Recoverable rent capital",
                    formatTokenUnits(nonceAccount.get("rentLamports").toString(), 9) + " SOL"),
                NativeReviewLine("Network fee", formatTokenUnits(review.get("networkFeeLamports").toString(), 9) + " SOL"),
                NativeReviewLine("Details", review.getString("detail")),
            )
            val nonce = PreparedNativeNonce(ownerSubject, walletId, authority, review.getString("id"),
                review.getLong("expires"), lines, review.toString())
            val recorded = fetchRecordedBody(ownerSubject, "nonce-solana", nonce.id)
            // A review ID whose record shows a handoff is refused, so the same nonce transaction
            // is not signed twice.
            if (recorded != null && recorded.optBoolean("handoffAttempted", false))
                fail("This nonce transaction was already handed off. Check its recorded receipt.")
            history.postJson(ownerSubject, "nonce-solana", nonce.id, "prepared",
                JSONObject().put("review", review).put("handoffAttempted", false))
            nonce
        }

    /**
     * Asks the server to build the executable trade for an existing conditional order and hands it
     * to handoffStore as an ordinary trade request.
     */
    suspend fun prepareConditionalTrade(
        ownerSubject: String,
        request: NativeConditionalRequest,
        orderId: String,
    ): PreparedNativeTrade =
        operationMutex.withLock {
            validateConditional(request)
            requireUuid(orderId)
            requireOwnedWallet(ownerSubject, request.chain, request.walletId, request.walletAddress)
            val response = sponsor.requestJson(request.chain.conditionalEndpoint(),
                JSONObject().put("action", "prepare").put("id", orderId).put("quick", false), true)
            requireAccountId(ownerSubject)
            val transaction = response.getJSONObject(
                if (request.chain == NativeChain.SOLANA) "transaction" else "trade")
            if (transaction.optString("conditionalOrderId") != orderId)
                fail("The prepared transaction belongs to a different target order.")
            // PROFIT maps to an atomic cycle and every other kind to spot. Bracket exits are
            // forced to sell, as in orderJson.
            val tradeRequest = NativeTradeRequest(
                request.chain, request.walletId, request.walletAddress,
                if (request.kind == NativeConditionalKind.PROFIT) NativeTradeKind.ATOMIC_CYCLE else NativeTradeKind.SPOT,
                if (request.kind == NativeConditionalKind.BRACKET) NativeSide.SELL else request.side,
                request.amount, request.assetId, request.acceptIssuerControls, request.intermediateMint,
                request.minimumProfit, request.displayedTokenAddress,
            )
            handoffStore.recordConditional(ownerSubject, tradeRequest, transaction)
        }

    /**
     * Re-reads a reserved order in whatever state it is in and records that state. The recorded
     * handoffAttempted flag is kept, not reset.
     */
    suspend fun refreshReservedOrder(prepared: PreparedNativeSchedule): PreparedNativeSchedule =
        operationMutex.withLock {
            requireAccountId(prepared.ownerSubject)
            val response = sponsor.requestJson(prepared.request.chain.reservedEndpoint(),
                JSONObject().put("action", "status").put("id", prepared.id), true)
            val order = response.getJSONObject("order")
            requireAccountId(prepared.ownerSubject)
            val current = parseReservedOrder(prepared.ownerSubject, prepared.request, order, requireFresh = false)
            if (current.id != prepared.id) fail("The server returned a different reserved order.")
            val kind = "reserved-${prepared.request.chain.wireValue}"
            val recorded = fetchRecordedBody(prepared.ownerSubject, kind, prepared.id)
            val handoffAttempted = recorded != null && recorded.optBoolean("handoffAttempted", false)
            history.postJson(prepared.ownerSubject, kind, prepared.id, current.state,
                scheduleRecord(current, handoffAttempted))
            current
        }

    /**
     * Signs and submits a reviewed nonce transaction, following the same marking and
     * outcome-unknown pattern as handoffReservedOrder.
     */
    suspend fun submitNonce(nonce: PreparedNativeNonce, accepted: Boolean): JSONObject =
        operationMutex.withLock {
            if (!accepted || nonce.expires <= System.currentTimeMillis())
                fail("Accept a current nonce transaction review first.")
            requireOwnedWallet(nonce.ownerSubject, NativeChain.SOLANA, nonce.walletId, nonce.walletAddress)
            val key = "${nonce.ownerSubject}:nonce:${nonce.id}"
            if (key in reviewedHandoffKeys) fail("Check this recorded nonce handoff before another send.")
            val recorded = fetchRecordedBody(nonce.ownerSubject, "nonce-solana", nonce.id)
            if (recorded != null && recorded.optBoolean("handoffAttempted", false))
                fail("Check this recorded nonce handoff before another send.")
            val current = sponsor.requestJson("/api/account/solana",
                JSONObject().put("action", "status").put("walletId", nonce.walletId).put("id", nonce.id), true)
            // The server's current transaction bytes must equal the reviewed ones exactly, so the
            // signer only sees bytes the user accepted.
            if (current.optString("id") != nonce.id || current.optString("state") != "prepared"
                || current.getLong("expires") <= System.currentTimeMillis()
                || current.optString("transaction") != nonce.reviewJson.getString("transaction")
            ) fail("The nonce review changed or expired.")
            requireAccountId(nonce.ownerSubject)
            reviewedHandoffKeys.add(key)
            val record = JSONObject().put("review", nonce.reviewJson).put("handoffAttempted", true)
            history.postJson(nonce.ownerSubject, "nonce-solana", nonce.id, "signing-pending", record)
            try {
                val signed = signer.signTransaction(nonce.walletAddress, current.getString("transaction"))
                requireAccountId(nonce.ownerSubject)
                // The local deadline is checked again after signing, together with the signature's
                // size and base64 format.
                if (nonce.expires <= System.currentTimeMillis() || signed.length > 2000
                    || !base64Pattern.matches(signed))
                    fail("The nonce signature or deadline is invalid.")
                history.postJson(nonce.ownerSubject, "nonce-solana", nonce.id, "submit-pending", record)
                val result = sponsor.requestJson("/api/account/solana",
                    JSONObject().put("action", "submit").put("walletId", nonce.walletId).put("id", nonce.id)
                        .put("signedTransaction", signed), true)
                requireAccountId(nonce.ownerSubject)
                history.postJson(nonce.ownerSubject, "nonce-solana", nonce.id, "recorded",
                    record.put("result", result))
                result
            } catch (error: Exception) {
                // The uncertain outcome is recorded even when the caller was cancelled.
                withContext(NonCancellable) {
                    history.postJson(nonce.ownerSubject, "nonce-solana", nonce.id, "outcome-unknown", record)
                }
                // Cancellation is rethrown. Other errors become a message asking the user to check
                // history before sending again.
                if (error is CancellationException) throw error
                fail("The nonce send outcome needs checking in transaction history before another send.")
            }
        }
}
