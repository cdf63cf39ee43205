/*
 * Prepares native trades through a per-chain account endpoint, checks each server payload, hands
 * it to the wallet once, and writes a recovery record to recordStore at each step. A request
 * passes validate and goes out through prepare. parseReview turns the reply into a
 * PreparedNativeTrade. handoff later re-fetches the status, compares fingerprints and picks
 * submit, authorize or submitRobinhood by chain, and each of those ends in persistAttempted.
 * reconcile refreshes the status afterwards and, on Ethereum, first attaches a recorded hash.
 * ensureAccount is called again after most network round trips, and the four locked entry points
 * share one mutex and one in-memory set of handoff keys.
 */
package app.wallet3

import app.auth4.AuthBridge
import app.wallet.ApiClient
import app.activity.Wallet3ActivityClient
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Owner-bound native transaction preparation and wallet handoff. Signed material
 * is sent immediately and never recorded.
 */
class TradeHandoffService(
    private val api: ApiClient,
    private val signer: AuthBridge,
    internal val recordStore: Wallet3ActivityClient,
) {
    /**
     * Serializes handoff, recordConditional, prepare and reconcile on this instance. A kotlinx
     * Mutex is not reentrant, so none of these four may call another of them while it holds the
     * lock. The branch helpers they call do not take the lock themselves.
     */
    private val mutex = Mutex()
    /**
     * Holds the keys of reviews this instance has dispatched, in owner:chain:id form. A key is
     * added before the wallet is asked to sign and is never removed, so a handoff that then fails
     * still blocks a retry here. Across instances, the recorded handoffAttempted flag gives the
     * same block.
     */
    private val handoffKeys = linkedSetOf<String>()

    suspend fun handoff(review: PreparedNativeTrade, accepted: Boolean): PreparedNativeTrade = mutex.withLock {
        if (!accepted) fail("Accept the exact amounts, contracts, recipient and fee budget first.")
        // The expiry test uses <=, so a review whose expires equals the current millisecond
        // already counts as expired.
        if (review.state != "prepared" || review.expires <= System.currentTimeMillis()) fail("Prepare a fresh trade review.")
        ensureAccount(review.ownerSubject)
        // ensureOwned asks the account API again, so the wallet must still exist, be unarchived
        // and match the reviewed address and network.
        ensureOwned(review.ownerSubject, review.request)
        // Each review is handed to the wallet at most once per owner and chain.
        val handoffKey = "${review.ownerSubject}:${review.request.chain.wire}:${review.id}"
        if (handoffKey in handoffKeys) fail(ALREADY_ATTEMPTED)
        // The persisted flag covers handoffs made by an earlier instance, whose in-memory key set
        // is gone.
        val existing = recordedBody(review)
        if (existing != null && existing.optBoolean("handoffAttempted", false)) fail(ALREADY_ATTEMPTED)
        val chain = review.request.chain
        // The status is fetched again instead of trusting the review that was passed in. With
        // requireFresh set, parseReview rejects anything that is no longer prepared and unexpired.
        val body = api.performApiCall(endpointFor(chain), statusBody(review), true) as JSONObject
        val fresh = parseReview(review.ownerSubject, review.request, body.forChain(chain), requireFresh = true)
        if (fresh.id != review.id) fail("The server returned a different trade record.")
        // Fingerprints hash the transaction payload, so any change to the server's transaction
        // since the user accepted it stops the handoff here.
        if (fresh.fingerprint() != review.fingerprint()) fail("The transaction changed. Request a fresh review.")
        // The account is checked again after the round trip, because the signed-in account could
        // have switched while the call was in flight.
        ensureAccount(review.ownerSubject)
        // Expiry is checked again because time has passed since parseReview's own freshness check.
        if (fresh.expires <= System.currentTimeMillis()) fail("The trade review expired.")
        // The key is stored before any record is written or the wallet is called, so even a
        // failure below leaves this review blocked on this instance.
        handoffKeys.add(handoffKey)
        // The record carries handoffAttempted true before anything is sent. If the process stops
        // mid-send, prepare, recordConditional and loadTrade still treat the review as handed off.
        val record = recordJson(fresh, true)
        val recordKind = tradeRecordKind(fresh.request.chain)
        recordStore.postJson(fresh.ownerSubject, recordKind, fresh.id, "handoff-pending", record)
        try {
            // Each branch returns the trade that persistAttempted recorded, and that trade becomes
            // handoff's result.
            when (fresh.request.chain) {
                Chain.SOLANA -> submit(fresh, record)
                Chain.ETHEREUM -> authorize(fresh, record)
                Chain.ROBINHOOD -> submitRobinhood(fresh, record)
            }
        } catch (e: Exception) {
            // The branches change record in place; authorize, for example, adds hash and
            // hashAttached. The handoff-unknown write therefore carries whatever the failed branch
            // had reached. NonCancellable lets that write finish even when the failure is a
            // cancellation.
            withContext(NonCancellable) {
                SubmitRequestJob(this@TradeHandoffService, fresh.ownerSubject, recordKind, fresh.id, "handoff-unknown", record).run()
            }
            // Cancellation is rethrown unchanged so the caller's coroutine still cancels. Any
            // other failure, including a TradeReviewException from a branch, is replaced by one
            // generic reconcile message.
            if (e is CancellationException) throw e
            throw TradeReviewException(
                "The wallet outcome needs checking. Open Activity and reconcile this recorded review before another send."
            )
        }
    }

    /**
     * Records a caller-supplied prepared body as a review without calling the prepare endpoint.
     * The body must pass parseReview with requireFresh, and a record already marked as handed off
     * blocks it.
     */
    suspend fun recordConditional(
        ownerSubject: String,
        request: TradingRequest,
        body: JSONObject,
    ): PreparedNativeTrade = mutex.withLock {
        validate(request)
        ensureOwned(ownerSubject, request)
        val review = parseReview(ownerSubject, request, body, requireFresh = true)
        val existing = recordedBody(review)
        if (existing != null && existing.optBoolean("handoffAttempted", false)) {
            fail("This conditional transaction was already handed to the wallet. Reconcile its recorded outcome first.")
        }
        recordStore.postJson(ownerSubject, tradeRecordKind(request.chain), review.id, "prepared", recordJson(review, false))
        review
    }

    /**
     * The owner is read before the call and compared after it, so an account switch during the
     * request raises instead of returning the other account's data. This method does not take the
     * mutex.
     */
    suspend fun fetchAccount(chain: Chain): JSONObject {
        val owner = signer.getAccount().subject
        val body = api.performApiCall(endpointFor(chain), null, true) as JSONObject
        ensureAccount(owner)
        return body
    }

    suspend fun prepare(request: TradingRequest): PreparedNativeTrade = mutex.withLock {
        validate(request)
        val account = signer.getAccount()
        ensureOwned(account.subject, request)
        val recordKind = tradeRecordKind(request.chain)
        val prepareRecord = JSONObject().put("request", request.toJson()).put("handoffAttempted", false)
        // This record is keyed by requestId, because no review id exists until the server answers.
        recordStore.postJson(account.subject, recordKind, request.requestId, "prepare-pending", prepareRecord)
        val body = try {
            api.performApiCall(endpointFor(request.chain), prepareBody(request), true) as JSONObject
        } catch (e: Exception) {
            withContext(NonCancellable) {
                recordStore.postJson(account.subject, recordKind, request.requestId, "prepare-unknown", prepareRecord)
            }
            throw e
        }
        ensureAccount(account.subject)
        val review = parseReview(account.subject, request, body.forChain(request.chain), requireFresh = true)
        val existing = recordedBody(review)
        // A review id that is already marked as handed off is refused, so preparing again cannot
        // reopen a trade that reached the wallet.
        if (existing?.optBoolean("handoffAttempted") == true) {
            fail("This reviewed transaction was already handed to the wallet. Check its recorded outcome first.")
        }
        // The review record under review.id is written before the request record points at it
        // through reviewId, so a prepare-recorded entry never names a review that has no record of
        // its own.
        recordStore.postJson(account.subject, recordKind, review.id, "prepared", recordJson(review, false))
        prepareRecord.put("reviewId", review.id)
        recordStore.postJson(account.subject, recordKind, request.requestId, "prepare-recorded", prepareRecord)
        review
    }

    suspend fun reconcile(review: PreparedNativeTrade): PreparedNativeTrade = mutex.withLock {
        ensureAccount(review.ownerSubject)
        val chain = review.request.chain
        val recordKind = tradeRecordKind(chain)
        val existing = recordedBody(review)
        // Only the Ethereum path stores a hash returned by the wallet that must be attached in a
        // separate call. The other chains send the signed payload to the server directly.
        if (chain == Chain.ETHEREUM) {
            // When there is no record or no hash, the empty string fails TX_HASH and the attach
            // step is skipped.
            val hash = existing?.optString("hash", "") ?: ""
            // A recorded hash that never reached the server is attached before the status refresh.
            if (TX_HASH.matches(hash) && existing?.optBoolean("hashAttached") != true) {
                val record = existing ?: fail("The recorded transaction hash is unavailable.")
                // hash-attach-pending is written before the call, and hashAttached stays unset
                // until the call returns. An interrupted attach is therefore tried again by the
                // next reconcile.
                recordStore.postJson(review.ownerSubject, recordKind, review.id, "hash-attach-pending", record)
                val attachBody = JSONObject().put("action", "attach").put("id", review.id).put("hash", hash)
                api.performApiCall(endpointFor(chain), attachBody, true)
                ensureAccount(review.ownerSubject)
                record.put("hashAttached", true)
                recordStore.postJson(review.ownerSubject, recordKind, review.id, "hash-attached", record)
            }
        }
        val body = api.performApiCall(endpointFor(chain), statusBody(review), true) as JSONObject
        val tradeBody = body.forChain(chain)
        ensureAccount(review.ownerSubject)
        // requireFresh is false because a reconciled review is usually past the prepared state or
        // expired.
        val next = parseReview(review.ownerSubject, review.request, tradeBody, requireFresh = false)
        if (next.id != review.id) fail("The server returned a different trade record.")
        // The rebuilt record keeps the earlier handoffAttempted flag, a valid hash and the attach
        // flag, because recordJson alone would drop them. The state suffix comes from the server,
        // for example reconciled-confirmed.
        val record = recordJson(next, existing?.optBoolean("handoffAttempted") == true)
        existing?.optString("hash")?.takeIf { TX_HASH.matches(it) }?.let { record.put("hash", it) }
        if (existing?.optBoolean("hashAttached") == true) record.put("hashAttached", true)
        recordStore.postJson(review.ownerSubject, recordKind, next.id, "reconciled-${next.state}", record)
        next
    }

    /** The user's latest trade review still waiting for its wallet: prepared, unexpired and never handed off. */
    suspend fun loadTrade(user: String): PreparedNativeTrade? = reviews().lastOrNull {
        // Because && short-circuits, recordedBody, which loads the whole store, runs only for
        // candidates that pass the cheaper tests. lastOrNull takes the last match in the order
        // reviews returns.
        it.ownerSubject == user && it.state == "prepared" && it.expires > System.currentTimeMillis() && recordedBody(it)?.optBoolean("handoffAttempted") != true
    }

    suspend fun reviews(): List<PreparedNativeTrade> {
        val account = signer.getAccount()
        val records = recordStore.loadAsync(account.subject)
        ensureAccount(account.subject)
        // Entries that lack a body, request or review object are skipped rather than failing the
        // whole list. distinctBy keeps the first entry for each chain and id pair in load order,
        // so several status records of one review collapse into one.
        return records.mapNotNull { entry ->
            val body = entry.optJSONObject("body") ?: return@mapNotNull null
            val request = body.optJSONObject("request") ?: return@mapNotNull null
            val review = body.optJSONObject("review") ?: return@mapNotNull null
            try {
                // requireFresh is false so that expired and finished reviews also load. An unknown
                // wire value in toRequest or a failed check in parseReview drops only that entry.
                parseReview(account.subject, request.toRequest(), review, false)
            } catch (e: Exception) {
                null
            }
        }.distinctBy { "${it.request.chain.wire}:${it.id}" }
    }

    suspend fun authorize(review: PreparedNativeTrade, record: JSONObject): PreparedNativeTrade {
        val chain = review.request.chain
        val recordKind = tradeRecordKind(chain)
        recordStore.postJson(review.ownerSubject, recordKind, review.id, "authorize-pending", record)
        // The server authorizes first. Its reply must be the same id in the awaiting-wallet state,
        // unexpired and with an unchanged fingerprint before anything goes to the wallet.
        val authorizeBody = JSONObject().put("action", "authorize").put("id", review.id)
        val body = api.performApiCall(endpointFor(chain), authorizeBody, true) as JSONObject
        val authorized = parseReview(review.ownerSubject, review.request, body.forChain(chain), requireFresh = false)
        if (authorized.id != review.id || authorized.state != "awaiting-wallet") {
            fail("The authorized Ethereum payload changed or expired.")
        }
        if (authorized.expires <= System.currentTimeMillis() || authorized.fingerprint() != review.fingerprint()) {
            fail("The authorized Ethereum payload changed or expired.")
        }
        ensureOwned(review.ownerSubject, review.request)
        recordStore.postJson(review.ownerSubject, recordKind, review.id, "send-pending", record)
        // The transaction comes from the authorized reply, whose fingerprint was just matched
        // against the accepted review.
        val transaction = authorized.parseReview().getJSONObject("transaction")
        // The string refreshAuth returns is treated as the transaction hash. Anything that is not
        // 0x plus 64 hex digits ends in an unknown-outcome failure, which handoff records as
        // handoff-unknown.
        val spender = signer.refreshAuth(review.request.walletAddress, transaction)
        if (!TX_HASH.matches(spender)) fail("The wallet send outcome is unknown.")
        // The hash is persisted with hashAttached false before the attach call. If attaching
        // fails, reconcile finds the hash and retries the attach.
        record.put("hash", spender).put("hashAttached", false)
        recordStore.postJson(review.ownerSubject, recordKind, review.id, "hash-recorded", record)
        ensureAccount(review.ownerSubject)
        recordStore.postJson(review.ownerSubject, recordKind, review.id, "hash-attach-pending", record)
        val attachBody = JSONObject().put("action", "attach").put("id", review.id).put("hash", spender)
        val attachResponse = api.performApiCall(endpointFor(chain), attachBody, true) as JSONObject
        // The flag is set only after the attach call returns; persistAttempted then copies it into
        // the final record.
        record.put("hashAttached", true)
        return persistAttempted(review, attachResponse, record)
    }

    suspend fun submitRobinhood(review: PreparedNativeTrade, record: JSONObject): PreparedNativeTrade {
        val chain = review.request.chain
        ensureOwned(review.ownerSubject, review.request)
        // The wallet signs a copy without the server's kind field.
        val transaction = JSONObject(review.parseReview().getJSONObject("transaction").toString())
        // Parsing the serialized text yields a separate object, so remove leaves the review's own
        // transaction JSON as it was.
        transaction.remove("kind")
        val signed = signer.signEvmTransaction(review.request.walletAddress, transaction)
        ensureAccount(review.ownerSubject)
        // Expiry is checked after signing, because the wallet prompt can take a long time. A
        // signature made for an expired review is dropped without being sent.
        if (review.expires <= System.currentTimeMillis()) fail("The signed review expired before submission.")
        // EVM_WORD_DATA requires 0x followed by at least one whole byte, so a bare 0x or an odd
        // number of digits is refused.
        if (signed.length > 16002 || !EVM_WORD_DATA.matches(signed)) {
            fail("The wallet returned an unsupported signed EVM payload.")
        }
        val typeName = tradeRecordKind(chain)
        // submit-pending is written before the network send, so an interrupted send leaves this
        // state for reconcile to resolve.
        recordStore.postJson(review.ownerSubject, typeName, review.id, "submit-pending", record)
        val payload = JSONObject()
            .put("action", "submit")
            .put("id", review.id)
            .put("signed", signed)
        val response = api.performApiCall(endpointFor(chain), payload, true) as JSONObject
        return persistAttempted(review, response, record)
    }

    suspend fun submit(review: PreparedNativeTrade, record: JSONObject): PreparedNativeTrade {
        val chain = review.request.chain
        ensureOwned(review.ownerSubject, review.request)
        // On Solana the review holds the transaction as a string, which parseReview checked
        // against BASE64 when the review was fresh. It goes to the signer unchanged.
        val body = review.parseReview().getString("transaction")
        val signedTransaction = signer.signTransaction(review.request.walletAddress, body)
        ensureAccount(review.ownerSubject)
        if (review.expires <= System.currentTimeMillis()) fail("The signed review expired before submission.")
        // BASE64 checks only the alphabet and at most two trailing equals signs, not a length that
        // is a multiple of four. The empty and 2000-character bounds are checked separately.
        if (signedTransaction.isEmpty() || signedTransaction.length > 2000 || !BASE64.matches(signedTransaction)) {
            fail("The wallet returned an unsupported signed transaction.")
        }
        val typeName = tradeRecordKind(chain)
        recordStore.postJson(review.ownerSubject, typeName, review.id, "submit-pending", record)
        val payload = JSONObject()
            .put("action", "submit")
            .put("walletId", review.request.walletId)
            .put("id", review.id)
            .put("signedTransaction", signedTransaction)
        val response = api.performApiCall(endpointFor(chain), payload, true) as JSONObject
        return persistAttempted(review, response, record)
    }

    suspend fun persistAttempted(
        review: PreparedNativeTrade,
        body: JSONObject,
        existing: JSONObject,
    ): PreparedNativeTrade {
        // This is the common last step of every handoff branch. The server reply is parsed without
        // a freshness check, must keep the same id, and is stored with handoffAttempted true.
        ensureAccount(review.ownerSubject)
        val next = parseReview(review.ownerSubject, review.request, body.forChain(review.request.chain), false)
        if (next.id != review.id) fail("The server returned a different trade record.")
        // recordJson carries no hash fields, so a valid hash and the attach flag are copied from
        // the record built so far. A reply in the submitted state is stored as recorded-submitted.
        val record = recordJson(next, true)
        existing.optString("hash").takeIf { TX_HASH.matches(it) }?.let { record.put("hash", it) }
        if (existing.optBoolean("hashAttached")) record.put("hashAttached", true)
        recordStore.postJson(next.ownerSubject, tradeRecordKind(next.request.chain), next.id, "recorded-${next.state}", record)
        return next
    }

    /**
     * Returns the body of the last loaded entry whose id and kind both match, so later writes for
     * a review take precedence over earlier ones. It returns null when no entry matches or the
     * entry has no body object.
     */
    suspend fun recordedBody(review: PreparedNativeTrade): JSONObject? {
        val records = recordStore.loadAsync(review.ownerSubject)
        val kind = tradeRecordKind(review.request.chain)
        return records
            .lastOrNull { it.optString("id") == review.id && it.optString("kind") == kind }
            ?.optJSONObject("body")
    }

    suspend fun ensureOwned(accountOwner: String, request: TradingRequest) {
        ensureAccount(accountOwner)
        // The account is checked on both sides of the call, so an account switch during the
        // request cannot make another account's wallets count.
        val account = api.performApiCall("/api/account", null, true) as JSONObject
        ensureAccount(accountOwner)
        // Finds the wallet by walletId in the account's wallets array. A missing id fails with the
        // no-longer-in-account message.
        val wallet = (0 until account.getJSONArray("wallets").length())
            .map(account.getJSONArray("wallets")::getJSONObject)
            .firstOrNull { it.optString("id") == request.walletId }
            ?: fail("This wallet is no longer in your account.")
        val walletChain = wallet.optString("chain")
        // A request on a non-Solana chain accepts a wallet whose chain is ethereum or robinhood. A
        // Solana request needs an exact chain match. A missing archived flag defaults to true, so
        // such a wallet is rejected.
        if (!(
                (walletChain == request.chain.wire ||
                    request.chain != Chain.SOLANA && walletChain in setOf("ethereum", "robinhood")) &&
                    !wallet.optBoolean("archived", true) &&
                    sameAddress(request.chain, wallet.optString("address"), request.walletAddress)
                )
        ) {
            fail("Choose the same active owned wallet and network that were reviewed.")
        }
    }

    private suspend fun ensureAccount(owner: String) {
        // Every owner check in this class goes through here. It compares the signer's current
        // subject as exact text.
        val account = signer.getAccount()
        if (account.subject != owner) {
            fail("Your signed-in account changed. Return to the original account to reconcile this operation.")
        }
    }

    companion object {
        private const val ALREADY_ATTEMPTED = "This wallet handoff was already attempted. Check its recorded status before creating another trade."
        /**
         * Plain decimals without leading zeros or exponents. 0.5 and 12 match, while 00.5, .5, 1e3
         * and -1 do not.
         */
        private val DECIMAL = Regex("""^(0|[1-9][0-9]*)(\.[0-9]+)?$""")
        private val UNSIGNED = Regex("""^[0-9]+$""")
        private val SOLANA_ADDRESS = Regex("""^[1-9A-HJ-NP-Za-km-z]{32,44}$""")
        private val EVM_ADDRESS = Regex("""^0x[0-9a-fA-F]{40}$""")
        /**
         * Accepts a bare 0x for empty calldata, whereas EVM_WORD_DATA below needs at least one
         * byte.
         */
        private val EVM_DATA = Regex("""^0x(?:[0-9a-fA-F]{2})*$""")
        private val HEX_QUANTITY = Regex("""^0x[0-9a-fA-F]+$""")
        private val EVM_WORD_DATA = Regex("""^0x(?:[0-9a-fA-F]{2})+$""")
        private val TX_HASH = Regex("""^0x[0-9a-fA-F]{64}$""")
        private val BASE64 = Regex("""^[A-Za-z0-9+/]+={0,2}$""")

        /**
         * The Nothing return type lets fail serve as the right side of an elvis and as a branch
         * value.
         */
        private fun fail(message: String): Nothing = throw TradeReviewException(message)

        /** Selects the chain-specific prepared body from a common status response. */
        internal fun JSONObject.forChain(chain: Chain): JSONObject = when (chain) {
            Chain.SOLANA -> this
            // getJSONObject throws JSONException when the nested object is missing, so a reply in
            // the wrong shape fails before parseReview.
            Chain.ETHEREUM -> getJSONObject("trade")
            Chain.ROBINHOOD -> getJSONObject("review")
        }

        private fun String.requireUuid() {
            try {
                // Rejects strings that UUID.fromString accepts but are not in canonical form. For
                // example, 1-2-3-4-5 parses to 00000001-0002-0003-0004-000000000005, which
                // differs, so it fails. Upper-case hex passes because only the lower-cased input
                // is compared.
                if (UUID.fromString(this).toString() != lowercase(Locale.ROOT)) {
                    fail("Use a valid operation or wallet ID.")
                }
            } catch (e: IllegalArgumentException) {
                fail("Use a valid operation or wallet ID.")
            }
        }

        /** Rejects malformed local requests before an API or wallet request can exist. */
        internal fun validate(request: TradingRequest) {
            request.walletId.requireUuid()
            request.requestId.requireUuid()
            if (!(
                    request.chain == Chain.SOLANA && SOLANA_ADDRESS.matches(request.walletAddress) ||
                        request.chain != Chain.SOLANA && EVM_ADDRESS.matches(request.walletAddress)
                    )
            ) {
                fail("Choose a valid signing wallet.")
            }
            request.amount.requireAmount()
            val assetId = request.assetId
            // A Solana request without an asset allows 30 characters. Every other request allows
            // 40, which requireAmount also enforces.
            if (request.amount.length > (if (request.chain == Chain.SOLANA && assetId == null) 30 else 40)) {
                fail("The amount is too long.")
            }
            if (request.chain == Chain.ROBINHOOD && assetId == null) {
                fail("Robinhood trading currently requires a verified Stock Token.")
            }
            if (request.chain == Chain.SOLANA && request.kind == OrderKind.APPROVAL) {
                fail("Solana spot trades do not use an EVM token approval.")
            }
            // A blank id or one longer than 180 characters is refused, even when the issuer
            // controls were accepted.
            if (assetId != null && (!request.acceptIssuerControls || assetId.isBlank() || assetId.length > 180)) {
                fail("Select an official RWA asset and accept its issuer controls.")
            }
            if (assetId == null) {
                // Without an RWA asset only the chain's native token chart has a spot pair.
                val displayed = request.displayedTokenAddress
                val nativeToken = if (request.chain == Chain.SOLANA) {
                    "So11111111111111111111111111111111111111112"
                } else {
                    "0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2"
                }
                // A null displayed token passes. On EVM chains the comparison ignores case,
                // because it goes through sameAddress.
                if (displayed != null && !sameAddress(request.chain, displayed, nativeToken)) {
                    fail("This chart token has no native spot adapter. Select SOL/USDC, ETH/USDC or a supported RWA asset.")
                }
            }
            // An atomic cycle needs a positive minimum profit and no price target. A Solana cycle
            // without an RWA asset also needs a well-formed intermediate mint.
            if (request.kind == OrderKind.ATOMIC_CYCLE) {
                val minimumProfit = request.minimumProfit ?: fail("Choose a positive minimum profit.")
                minimumProfit.requireAmount()
                if (request.chain == Chain.SOLANA && assetId == null &&
                    !SOLANA_ADDRESS.matches(request.intermediateMint ?: "")
                ) {
                    fail("Choose an exact intermediate SPL token mint.")
                }
                if (request.limitPrice != null) fail("Atomic cycles use a minimum profit, not a spot price target.")
            } else if (request.minimumProfit != null) {
                fail("A profit floor applies only to an atomic cycle.")
            }
            // A price target is allowed only on spot requests and must be a positive plain
            // decimal.
            request.limitPrice?.let {
                if (request.kind != OrderKind.SPOT) fail("Only a spot review accepts a price target.")
                it.requireAmount()
            }
        }

        /** Validates and normalizes the exact server payload being reviewed. */
        internal fun parseReview(
            ownerSubject: String,
            request: TradingRequest,
            body: JSONObject,
            requireFresh: Boolean,
        ): PreparedNativeTrade {
            val id = body.getString("id")
            id.requireUuid()
            val state = body.getString("state")
            val expires = body.getLong("expires")
            // Any state outside this list is rejected before any other field is read.
            if (state !in setOf("prepared", "awaiting-wallet", "submitted", "confirmed", "finalized", "failed", "expired", "cancelled")) {
                fail("The server returned an unsupported trade state.")
            }
            // With requireFresh set, only a prepared, unexpired review passes; handoff, prepare
            // and recordConditional all rely on this.
            if (requireFresh && (state != "prepared" || expires <= System.currentTimeMillis())) {
                fail("The server review is no longer prepared.")
            }
            if (request.chain == Chain.SOLANA) {
                val taker = body.optString("taker")
                // The taker must match the requesting wallet exactly, because Solana address
                // comparison is case-sensitive.
                if (!sameAddress(request.chain, taker, request.walletAddress)) fail("The reviewed Solana signing wallet differs.")
                if (requireFresh) {
                    // The transaction text is required only for fresh reviews. Status replies for
                    // finished trades may leave it out.
                    if (body.optString("transaction").isEmpty() || !BASE64.matches(body.optString("transaction"))) {
                        fail("The Solana transaction is missing.")
                    }
                }
                if (body.optString("kind") != request.kind.wire) fail("The server returned a different trade kind.")
            } else {
                // EVM chains bind the reply to the wallet id and the chain wire, then check the
                // raw transaction fields below.
                if (body.optString("walletId") != request.walletId || body.optString("chain") != request.chain.wire) {
                    fail("The reviewed wallet or network differs.")
                }
                val transaction = body.getJSONObject("transaction")
                val expectedSigner = transaction.optString("from")
                // Each EVM chain has one fixed chainId string, compared as exact text, so a value
                // that is numerically equal but written differently is refused.
                val expectedChain = if (request.chain == Chain.ETHEREUM) "0x1" else "0x1237"
                if (!sameAddress(request.chain, expectedSigner, request.walletAddress) || transaction.optString("chainId") != expectedChain) {
                    fail("The exact signing address or chain differs.")
                }
                if (!EVM_ADDRESS.matches(transaction.optString("to")) || !EVM_DATA.matches(transaction.optString("data"))) {
                    fail("The EVM transaction target or calldata is invalid.")
                }
                // value, gas, gasPrice and nonce must each be 0x followed by at least one hex
                // digit. A missing field reads as empty and fails.
                for (field in listOf("value", "gas", "gasPrice", "nonce")) {
                    if (!HEX_QUANTITY.matches(transaction.optString(field))) fail("The EVM fee or nonce field is invalid.")
                }
                // Robinhood's kind is checked inside its rwaTrade block below instead.
                if (request.chain == Chain.ETHEREUM && body.optString("kind") != request.kind.wire) {
                    fail("The server returned a different trade kind.")
                }
            }
            val assetId = request.assetId
            // Robinhood nests its RWA data under rwaTrade, and the other chains use rwa. Without a
            // requested asset, any RWA block is treated as an unexpected trade.
            val rwa = body.optJSONObject(if (request.chain == Chain.ROBINHOOD) "rwaTrade" else "rwa")
            if (assetId == null) {
                if (rwa != null) fail("The server returned an unexpected RWA trade.")
            } else {
                if (rwa == null) fail("The server returned no issuer controls.")
                if (rwa.optString("assetId") != assetId || !rwa.optBoolean("acceptedIssuerControls", false)) {
                    fail("The server returned different issuer controls or an RWA asset.")
                }
                if (request.chain == Chain.ROBINHOOD && (
                        rwa.optString("kind") != request.kind.wire ||
                            rwa.optJSONObject("cash")?.optString("symbol") != "USDG"
                        )
                ) {
                    fail("The Robinhood review kind or cash asset differs.")
                }
            }
            val rows = buildList {
                add(NativeReviewLine("Network", request.chain.wire))
                add(NativeReviewLine("Signing wallet", request.walletAddress))
                when (request.chain) {
                    Chain.SOLANA -> {
                        val spot = body.optJSONObject("spot")
                        val arbitrage = body.optJSONObject("arbitrage")
                        val fallbackSymbol = if (arbitrage?.optString("settlementAsset") == "USDC") "USDC" else "SOL"
                        // Without spot, decimals follow the settlement asset. For example,
                        // arbitrage settling in USDC with amount 2500000 shows as 2.5 USDC. A spot
                        // object without inputDecimals uses 9.
                        val inputDecimals = spot?.optInt("inputDecimals", 9) ?: if (fallbackSymbol == "USDC") 6 else 9
                        val outputDecimals = spot?.optInt("outputDecimals", 6) ?: inputDecimals
                        add(NativeReviewLine("Exact input", "${formatTokenUnits(body.getString("amount"), inputDecimals)} ${spot?.optString("inputAsset") ?: fallbackSymbol}"))
                        add(NativeReviewLine("Encoded minimum return", "${formatTokenUnits(body.getString("minimum"), outputDecimals)} ${spot?.optString("outputAsset") ?: fallbackSymbol}"))
                        // get().toString() accepts the fee as a JSON number or a string. Either
                        // way, formatTokenUnits still requires digits only.
                        add(NativeReviewLine("Network fees and new account rent", "${formatTokenUnits(body.get("networkFeeLamports").toString(), 9)} SOL"))
                        arbitrage?.let {
                            add(NativeReviewLine("Submission tip", "${formatTokenUnits(it.optLong("tipLamports").toString(), 9)} SOL"))
                        }
                    }
                    Chain.ETHEREUM -> {
                        // An approval shows only the allowance, with no minimum return.
                        val exactInputSide = request.kind == OrderKind.APPROVAL
                        add(NativeReviewLine(if (exactInputSide) "Exact allowance" else "Exact input",
                            "${formatTokenUnits(body.getString("amount"), body.optInt("inputDecimals", if (body.optString("inputAsset") == "ETH") 18 else 6))} ${body.getString("inputAsset")}"))
                        if (!exactInputSide) add(NativeReviewLine("Encoded minimum return",
                            "${formatTokenUnits(body.getString("minimum"), body.optInt("outputDecimals", if (body.optString("outputAsset") == "ETH") 18 else 6))} ${body.getString("outputAsset")}"))
                        add(NativeReviewLine("Maximum network fee", "${formatTokenUnits(body.getString("feeReserve"), 18)} ETH"))
                        add(NativeReviewLine("Contract", body.getJSONObject("transaction").getString("to")))
                    }
                    Chain.ROBINHOOD -> {
                        val trade = body.getJSONObject("rwaTrade")
                        // An atomic cycle is treated as a buy: USDG goes in, and the minimum
                        // return on the next line is also in USDG.
                        val buy = request.kind == OrderKind.ATOMIC_CYCLE || request.side.wire == "buy"
                        // Example: a buy with amount 2500000 shows as 2.5 USDG, while a sell uses
                        // 18 decimals and the token symbol.
                        add(NativeReviewLine(if (request.kind == OrderKind.APPROVAL) "Exact allowance" else "Exact input", "${formatTokenUnits(trade.getString("amount"), if (buy) 6 else 18)} ${if (buy) "USDG" else trade.getString("symbol")}"))
                        if (request.kind != OrderKind.APPROVAL) add(NativeReviewLine("Encoded minimum return", "${formatTokenUnits(trade.getString("minimum"), if (request.kind == OrderKind.ATOMIC_CYCLE || !buy) 6 else 18)} ${if (request.kind == OrderKind.ATOMIC_CYCLE || !buy) "USDG" else trade.getString("symbol")}"))
                        add(NativeReviewLine("Maximum network fee", "${formatTokenUnits(body.getString("feeReserve"), 18)} ETH"))
                        add(NativeReviewLine("Stock Token", trade.getString("token")))
                        add(NativeReviewLine("Contract", body.getJSONObject("transaction").getString("to")))
                    }
                }
                assetId?.let { add(NativeReviewLine("Issuer controls", "Reviewed for $it")) }
                // The expiry row shows the raw millisecond value, unformatted.
                add(NativeReviewLine("Review expires", body.getLong("expires").toString()))
            }
            return PreparedNativeTrade(
                ownerSubject,
                request,
                id,
                expires,
                state,
                ArrayList(rows),
                body.optString("detail"),
                body.toString(),
            )
        }

        /** Formats non-negative base units from strings without floating-point loss. */
        internal fun formatTokenUnits(raw: String, decimals: Int): String {
            // Only digit strings and scales from 0 to 30 are accepted, so negative, fractional and
            // exponent forms all fail.
            if (!UNSIGNED.matches(raw) || decimals !in 0..30) {
                fail("The server returned unsupported token units.")
            }
            // Example: raw 1500000 with 6 decimals gives 1.500000, which strips to 1.5. Raw
            // 1000000 with 0 decimals strips to 1E+6, and toPlainString prints 1000000. Zero
            // prints as 0.
            val value = BigDecimal(BigInteger(raw), decimals)
            return (if (value.signum() == 0) BigDecimal.ZERO.setScale(0) else value.stripTrailingZeros())
                .toPlainString()
        }

        /** Compares addresses exactly on Solana and case-insensitively on EVM chains. */
        private fun sameAddress(chain: Chain, address: String, expected: String) =
            if (chain == Chain.SOLANA) address == expected else address.equals(expected, ignoreCase = true)

        /** Maps a chain to its account API endpoint. */
        private fun endpointFor(chain: Chain) = when (chain) {
            Chain.SOLANA -> "/api/account/solana"
            Chain.ETHEREUM -> "/api/account/ethereum"
            Chain.ROBINHOOD -> "/api/account/robinhood/rwa"
        }

        /** Maps a chain to the record kind its trades are stored under. */
        private fun tradeRecordKind(chain: Chain) = "trade-${chain.wire}"

        /** Reads an optional string, treating an absent key and JSON null alike. */
        private fun JSONObject.optNullableString(name: String) =
            if (has(name) && !isNull(name)) getString(name) else null

        /** Accepts only positive plain decimals of at most 40 characters. */
        private fun String.requireAmount() {
            // 0.00 matches DECIMAL but has signum 0, so it fails as not positive.
            if (!DECIMAL.matches(this) || length > 40 || BigDecimal(this).signum() <= 0) {
                fail("Enter a positive plain decimal amount or price.")
            }
        }

        /** Builds the chain-specific prepare call for a validated request. */
        private fun prepareBody(request: TradingRequest): JSONObject {
            val body = JSONObject().put("walletId", request.walletId).put("amount", request.amount)
            val assetId = request.assetId
            val atomic = request.kind == OrderKind.ATOMIC_CYCLE
            // An atomic cycle sends buy when an RWA asset is set and sell otherwise, ignoring
            // request.side.
            val side = if (atomic) {
                if (assetId != null) "buy" else "sell"
            } else {
                request.side.wire
            }
            // Solana encodes the kind in the action name and leaves out requestId and kind.
            if (request.chain == Chain.SOLANA) {
                body.put(
                    "action",
                    if (atomic) {
                        if (assetId != null) "prepare-rwa-arbitrage" else "prepare-arbitrage"
                    } else {
                        if (assetId != null) "prepare-rwa-spot" else "prepare-spot"
                    },
                )
                // Solana sends side only for spot requests.
                if (request.kind == OrderKind.SPOT) body.put("side", side)
                if (assetId != null) {
                    body.put("assetId", assetId).put("acceptIssuerControls", true)
                } else if (atomic) {
                    // The intermediate mint is sent only for a non-RWA atomic cycle; the RWA
                    // branch sends the asset instead.
                    body.put("intermediateMint", request.intermediateMint)
                }
                if (atomic) body.put("minimumProfit", request.minimumProfit).put("speed", "standard")
                request.limitPrice?.let { body.put("limitPrice", it) }
                return body
            }
            // EVM chains always send requestId, kind and side. The minimum profit is added only
            // for atomic cycles.
            body.put("requestId", request.requestId).put("kind", request.kind.wire).put("side", side)
            if (assetId != null) body.put("assetId", assetId).put("acceptIssuerControls", true)
            request.minimumProfit?.takeIf { atomic }?.let { body.put("minimumProfit", it) }
            request.limitPrice?.let { body.put("limitPrice", it) }
            // Robinhood wraps the fields under input with one prepare action, while Ethereum puts
            // them at the top level with prepare or prepare-rwa.
            if (request.chain == Chain.ROBINHOOD) {
                return JSONObject().put("action", "prepare").put("input", body)
            }
            return body.put("action", if (assetId != null) "prepare-rwa" else "prepare")
        }

        /** Serializes every request field for the recovery records. */
        private fun TradingRequest.toJson() = JSONObject()
            .put("chain", chain.wire)
            .put("walletId", walletId)
            .put("walletAddress", walletAddress)
            .put("kind", kind.wire)
            .put("side", side.wire)
            .put("amount", amount)
            .put("assetId", assetId)
            .put("acceptIssuerControls", acceptIssuerControls)
            .put("intermediateMint", intermediateMint)
            .put("minimumProfit", minimumProfit)
            .put("limitPrice", limitPrice)
            .put("displayedTokenAddress", displayedTokenAddress)
            .put("requestId", requestId)

        /** Restores a request recorded by toJson. */
        private fun JSONObject.toRequest() = TradingRequest(
            Chain.entries.first { it.wire == getString("chain") },
            getString("walletId"),
            getString("walletAddress"),
            OrderKind.entries.first { it.wire == getString("kind") },
            Side.entries.first { it.wire == getString("side") },
            getString("amount"),
            optNullableString("assetId"),
            optBoolean("acceptIssuerControls"),
            optNullableString("intermediateMint"),
            optNullableString("minimumProfit"),
            optNullableString("limitPrice"),
            optNullableString("displayedTokenAddress"),
            getString("requestId"),
        )

        /**
         * The status call needs only the review id, plus walletId on Solana.
         */
        private fun statusBody(review: PreparedNativeTrade) =
            JSONObject().put("action", "status").put("id", review.id)
                .also { if (review.request.chain == Chain.SOLANA) it.put("walletId", review.request.walletId) }

        /** Builds the recovery record for a review and its handoff state. */
        private fun recordJson(review: PreparedNativeTrade, handoffAttempted: Boolean) = JSONObject()
            .put("request", review.request.toJson())
            .put("review", review.parseReview())
            .put("handoffAttempted", handoffAttempted)
            .put("reviewFingerprint", review.fingerprint())

        /** SHA-256 hex digest of the reviewed transaction payload. */
        private fun PreparedNativeTrade.fingerprint(): String {
            val view = parseReview()
            // Solana hashes the transaction text. EVM chains hash the transaction's keys in sorted
            // order as key:value pairs joined by a bar, so key order in the reply does not change
            // the digest.
            val material = if (request.chain == Chain.SOLANA) {
                view.optString("transaction")
            } else {
                val transaction = view.getJSONObject("transaction")
                // Example: keys to and data give data:0x|to:0x… in that order, whatever order the
                // server used.
                transaction.keys().asSequence().sorted()
                    .joinToString("|") { "$it:${transaction.get(it)}" }
            }
            // The result is 64 lower-case hex characters, two for each of the 32 digest bytes.
            return MessageDigest.getInstance("SHA-256").digest(material.toByteArray(Charsets.UTF_8))
                .joinToString("") { byte -> "%02x".format(byte) }
        }
    }
}
