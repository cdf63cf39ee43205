/*
 * Drives transfers between the user's own wallets and cross-chain deposits, from form to submitted
 * result. openForm loads the account's wallets and stores per-form state in four maps keyed by
 * form id, all guarded by synchronizing on formWallets; buildForm and chainOf read that state back
 * each time a field changes. prepare sends the form to the service and records the review in the
 * journal; runTransfer, resumeTransfer and refreshTransfer, or submitDeposit, runCycle and
 * refreshLeg, then take a recorded review onward. Each handoff writes handoffAttempted to the
 * journal before a wallet signs, and the mutex keeps prepare and every handoff or refresh from
 * running at once. The companion holds the parsers, JSON builders, checks and canonical hashing
 * they share.
 */
package app.wallet3

import app.activity.Wallet3ActivityClient as Holder
import app.auth4.AuthBridge
import app.wallet.ApiClient
import app.wallet3.ActivityRecords.Companion.approveNear
import app.wallet3.ActivityRecords.Companion.requireSubject
import app.wallet3.ActivityRecords.Companion.withValue
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID
import java.util.regex.Pattern
import org.json.JSONArray

/**
 * Transfers between the user's own wallets and cross-chain deposits: their form, the service's
 * review, the wallet's signature and the recorded outcome in the journal.
 */
class CrossChainDepositFlow(
    internal val api: ApiClient,
    private val signer: AuthBridge,
    internal val recorder: Holder,
    private val sign: ApproveTransferJob,
) {
    internal val crossChainEnabledFetcher = CrossChainEnabledFetcher(this)
    internal val nativeNearEnabledFetcher = NativeNearEnabledFetcher(this)
    internal val nativeNearCrossEnabledFetcher = NativeNearCrossEnabledFetcher(this)
    /**
     * A kotlinx Mutex, which is not reentrant, so a method holding it must not call another locked
     * method; runCycle takes no lock itself, so each submitDeposit it calls can lock in turn.
     */
    private val mutex = Mutex()

    /** The wallets each open form offers, by form id. */
    private val formWallets = LinkedHashMap<String, List<JSONObject>>()

    /** The wallets each open form may send from: the chosen network's, by form id. */
    private val formSources = LinkedHashMap<String, Set<String>>()

    /** The network each open form was opened on, by form id: the wallets it accepts act there. */
    private val formNetworks = LinkedHashMap<String, Network>()

    /** The open forms that may send cross-chain deposits (the service has them enabled). */
    private val crossForms = HashSet<String>()

    /** The transfer form: the user's wallets on the network to send from, any other own wallet to send to. */
    suspend fun openForm(network: Network, wallets: List<String>): NativeForm {
        // Wallets come fresh from the account endpoint on each open; optBoolean treats a missing
        // "archived" as false, so only wallets flagged archived are dropped.
        val listed = api.getJson("/api/account").getJSONArray("wallets")
        val own = (0 until listed.length()).map { listed.getJSONObject(it) }.filter { !it.optBoolean("archived") }
        // An empty wallets list puts no limit on sources: every unarchived wallet the network
        // accepts can send. With wallets = ["w2"], only w2 can send, and only if the network
        // accepts its chain.
        val sources = own.filter { network.acceptsWallet(it.getString("chain")) && (wallets.isEmpty() || it.getString("id") in wallets) }.map { it.getString("id") }
        // Only the second flag is read here; it decides whether this form may offer the
        // cross-chain and cycle modes.
        val enabled = parallelFetch()
        // The random id is the key into all four maps, so a form is usable only on the flow
        // instance that opened it.
        val id = "transfer-${UUID.randomUUID()}"
        // All four maps are written under one lock, so buildForm never sees a form with its
        // wallets stored but its sources or network missing.
        synchronized(formWallets) {
            formWallets[id] = own
            formSources[id] = sources.toSet()
            formNetworks[id] = network
            if (enabled[1]) crossForms.add(id)
        }
        // With no source the field starts empty, and buildForm then reports "Choose a wallet to
        // send from."
        val from = sources.firstOrNull().orEmpty()
        val values = linkedMapOf("mode" to "transfer", "from" to from, "to" to "", "amount" to "")
        return buildForm(id, values)
    }

    /** The form with one field changed, checked again. */
    fun withTransferField(form: NativeForm, fieldId: String, value: String): NativeForm {
        // Rebuilds the whole form, so the target options, amount hint and error are all recomputed
        // from the changed values.
        return buildForm(form.id, form.withValue(fieldId, value, "transfer"))
    }

    private fun buildForm(id: String, values: LinkedHashMap<String, String>): NativeForm {
        // A form id this instance never opened has no wallets and is rejected.
        val wallets = synchronized(formWallets) { formWallets[id] } ?: throw InvalidStateException("Open a fresh financial form.")
        val crossEnabled = synchronized(formWallets) { id in crossForms }
        val sources = synchronized(formWallets) { formSources[id] }.orEmpty()
        fun label(wallet: JSONObject) = "${wallet.optString("name", wallet.getString("chain"))} · ${wallet.getString("address").take(8)}…"
        // cycle implies cross, and both need crossEnabled: a "cycle" or "cross" mode on a form
        // without cross forms falls back to same-chain targets. With mode "cycle" and crossEnabled
        // false, cycle and cross are both false.
        val cycle = values["mode"] == "cycle" && crossEnabled
        val cross = values["mode"] in setOf("cross", "cycle") && crossEnabled
        // The chosen "from" must also be one of the form's sources, so a wallet offered only as a
        // target never counts as the sender.
        val source = wallets.firstOrNull { it.getString("id") == values["from"] && it.getString("id") in sources }
        // The comparison acts as an exclusive or: with cross false only wallets on the source's
        // chain qualify, with cross true only wallets on another chain. Two Solana wallets with
        // cross false give true != false, so the second is offered; with no source there are no
        // targets.
        val targets = wallets.filter { source != null && it.getString("id") != source.getString("id") && (chainOf(id, it) == chainOf(id, source)) != cross }
        val modes = listOf(FormOption("transfer", "Between my wallets")) +
            if (crossEnabled) listOf(FormOption("cross", "Cross-chain deposit"), FormOption("cycle", "Prefunded cycle")) else emptyList()
        val fields = listOf(
            NativeField("mode", "Transfer", values["mode"].orEmpty(), FieldType.Select, modes, null, null, true),
            NativeField("from", "From wallet", values["from"].orEmpty(), FieldType.Select, wallets.filter { it.getString("id") in sources }.map { FormOption(it.getString("id"), label(it)) }, null, null, true),
            NativeField("to", "To wallet", values["to"].orEmpty(), FieldType.Select, targets.map { FormOption(it.getString("id"), label(it)) }, null, null, true),
            NativeField("amount", "Amount", values["amount"].orEmpty(), FieldType.Decimal, emptyList<Any>(), source?.let { "In ${Asset.findNetwork(chainOf(id, it)).symbol}." }, null, true),
        ) + if (cycle) listOf(NativeField("profit", "Minimum profit", values["profit"].orEmpty(), FieldType.Decimal, emptyList<Any>(),
            "Both wallets send at once; the cycle is prepared only if its return beats the amount by this much.", null, true)) else emptyList()
        // Checks run in order and stop at the first failure: source, then target, then amount,
        // then for a cycle the minimum profit. The profit goes through the same amount rules on
        // the source chain, so "0" fails with "Use more than zero and at most …".
        val error = when {
            source == null -> "Choose a wallet to send from."
            targets.none { it.getString("id") == values["to"] } -> "Choose another of your wallets to receive."
            else -> amountError(values["amount"].orEmpty(), Asset.findNetwork(chainOf(id, source)))
                ?: if (cycle) amountError(values["profit"].orEmpty(), Asset.findNetwork(chainOf(id, source))) else null
        }
        // The Boolean passed after "Review transfer" is true only when no error was found.
        return NativeForm(id, if (cycle) "Prefunded cycle" else if (cross) "Cross-chain deposit" else "Transfer", "Move funds between your own wallets.", fields, emptyList<Any>(),
            "Review transfer", error == null, null, error)
    }

    /** The chain the wallet acts on in the form: the form's network for a wallet the network accepts, else its own. */
    private fun chainOf(formId: String, wallet: JSONObject): String {
        // getValue throws NoSuchElementException for a form id with no stored network.
        val network = synchronized(formWallets) { formNetworks.getValue(formId) }
        // Any two wallets whose chains the form's network accepts both resolve to network.value
        // here, so buildForm and prepare treat them as on the same chain.
        return if (network.acceptsWallet(wallet.getString("chain"))) network.value else wallet.getString("chain")
    }

    /** Prepares the form's transfer (same chain) or cross-chain deposit (two chains) with the service. */
    suspend fun prepare(form: NativeForm): Any = mutex.withLock {
        // The form's values are read as submitted; first() below throws NoSuchElementException if
        // "from" or "to" matches no stored wallet.
        val values = form.fields.filterIsInstance<NativeField>().associate { it.id to it.value }
        val wallets = synchronized(formWallets) { formWallets[form.id] } ?: throw InvalidStateException("Open a fresh financial form.")
        val source = wallets.first { it.getString("id") == values["from"] }
        val target = wallets.first { it.getString("id") == values["to"] }
        val amount = values.getValue("amount")
        val asset = Asset.findNetwork(chainOf(form.id, source))
        val to = Asset.findNetwork(chainOf(form.id, target))
        // Called only for its checks: a bad amount throws PublicMessageException with a
        // user-facing message, and the units are discarded.
        parseAmountToUnits(amount, asset)
        // z1 is false, so a target on a chain that is neither EVM nor Solana must match the dotted
        // account-name pattern.
        if (!isValidAddress(to, target.getString("address"), false)) throwUserError("The receiving address is not on its network.")
        // One request id per prepare call, sent with either kind of request.
        val requestId = UUID.randomUUID().toString()
        // Same chain after chainOf goes through prepareTransfer; different chains become a
        // cross-chain order, so the return type is Any.
        if (asset == to) {
            prepareTransfer(TransferRequest(TransferRequest2(asset, source.getString("id"), source.getString("address"), target.getString("address"), amount, requestId)))
        } else {
            val subject = signer.getAccount().subject
            val request = NativeCrossRequest(asset, to, source.getString("id"), source.getString("address"),
                target.getString("id"), target.getString("address"), amount, values["profit"] ?: "0", values["mode"] == "cycle", null)
            val body = recoveryRouteToJson(request).put("action", "prepare").put("requestId", requestId)
            val order = parseOrder(subject, request, api.post("/api/account/crosschain", body).getJSONObject("order"))
            // The order is recorded under CROSS_KIND with handoffAttempted false, so submitDeposit
            // can still hand its legs over.
            payloadPost(subject, CROSS_KIND, order.id, order.state, buildRecoveryEnvelope(order, false))
            order
        }
    }

    /** A transfer between two own wallets on one network, prepared with the service and recorded as prepared. */
    suspend fun prepareTransfer(request: TransferRequest): PreparedNativeTransfer {
        // Takes no lock, so prepare can call it while holding the mutex; other callers run
        // unlocked.
        val subject = signer.getAccount().subject
        val body = transferRequestToJson(request.request).put("action", "prepare")
        // parseTransfer throws if the service's review names a different wallet or chain than the
        // request.
        val transfer = parseTransfer(subject, request, api.post("/api/account/transfers", body).getJSONObject("transfer"))
        // Recorded with state "prepared" whatever state the review carries, and with
        // handoffAttempted false.
        payloadPost(subject, TRANSFER_KIND, transfer.id, "prepared", buildReviewEnvelope(transfer, false))
        return transfer
    }

    /** Hands the reviewed transfer to its wallet once, then submits what the wallet returned. */
    suspend fun runTransfer(transfer: PreparedNativeTransfer, accepted: Boolean): PreparedNativeTransfer = mutex.withLock {
        // Each check can stop the send: acceptance, account subject, "prepared" state, expiry,
        // then the journal flag.
        if (!accepted) throw InvalidStateException("Confirm the reviewed transfer first.")
        signer.requireSubject(transfer.ownerSubject)
        if (transfer.state != "prepared") throwUserError("This transfer can no longer be sent. Check it in Activity.")
        requireNotExpired(transfer.expires)
        // No journal entry gives null, and null == true is false, so a transfer that was never
        // recorded is still allowed through.
        if (recorder.recordedBody(transfer.ownerSubject, TRANSFER_KIND, transfer.id)?.optBoolean("handoffAttempted") == true) {
            throw InvalidStateException("This transfer was already handed to the wallet. Check it in Activity.")
        }
        // handoffAttempted is recorded before the wallet is asked, so a second send is refused even after a crash.
        payloadPost(transfer.ownerSubject, TRANSFER_KIND, transfer.id, "handoff-pending", buildReviewEnvelope(transfer, true))
        val request = transfer.request.request
        val review = JSONObject(transfer.serializedReview)
        val body = buildActionJson("submit", transfer.id)
        try {
            // The request's chain picks the signing path and the body key: Solana returns a signed
            // transaction, NEAR an authorization, and every other chain a value stored as "hash".
            when (request.chain) {
                Asset.SOLANA -> body.put("signedTransaction", signer.signTransaction(request.walletAddress, review.getString("transaction")))
                Asset.NEAR -> body.put("authorization", sign.approveNear(transfer.id, transfer.ownerSubject, request.walletId, request.walletAddress, review, transfer.expires))
                else -> body.put("hash", signer.refreshAuth(request.walletAddress, review.getJSONObject("transaction")))
            }
        } catch (error: Exception) {
            // NonCancellable lets the "handoff-unknown" record be written even when the coroutine
            // was cancelled; handoffAttempted stays true, so runTransfer refuses this transfer
            // again and it can only be resumed or refreshed.
            withContext(NonCancellable) { payloadPost(transfer.ownerSubject, TRANSFER_KIND, transfer.id, "handoff-unknown", buildReviewEnvelope(transfer, true)) }
            throw error
        }
        // The subject is checked again after the wallet returns and before anything is submitted.
        signer.requireSubject(transfer.ownerSubject)
        val submitted = parseTransfer(transfer.ownerSubject, transfer.request, api.post("/api/account/transfers", body).getJSONObject("transfer"))
        // Recorded with the service's new state and handoffAttempted true.
        payloadPost(transfer.ownerSubject, TRANSFER_KIND, transfer.id, submitted.state, buildReviewEnvelope(submitted, true))
        submitted
    }

    /** Resumes a NEAR transfer whose authorization the service already holds, without signing again. */
    suspend fun resumeTransfer(transfer: PreparedNativeTransfer, accepted: Boolean): PreparedNativeTransfer = mutex.withLock {
        if (!accepted) throw InvalidStateException("Confirm the reviewed transfer first.")
        signer.requireSubject(transfer.ownerSubject)
        val resumed = parseTransfer(transfer.ownerSubject, transfer.request,
            api.post("/api/account/transfers", buildActionJson("resume", transfer.id)).getJSONObject("transfer"))
        payloadPost(transfer.ownerSubject, TRANSFER_KIND, transfer.id, resumed.state, buildReviewEnvelope(resumed, true))
        resumed
    }

    /** The transfer's state as the service now has it, recorded. */
    suspend fun refreshTransfer(transfer: PreparedNativeTransfer): PreparedNativeTransfer = mutex.withLock {
        signer.requireSubject(transfer.ownerSubject)
        val fresh = parseTransfer(transfer.ownerSubject, transfer.request,
            api.post("/api/account/transfers", buildActionJson("status", transfer.id)).getJSONObject("transfer"))
        // Keeps whatever flag the journal holds, false when there is no entry, so a refresh never
        // clears a recorded handoff.
        val attempted = recorder.recordedBody(transfer.ownerSubject, TRANSFER_KIND, transfer.id)?.optBoolean("handoffAttempted") ?: false
        payloadPost(transfer.ownerSubject, TRANSFER_KIND, transfer.id, fresh.state, buildReviewEnvelope(fresh, attempted))
        fresh
    }

    /** The signed-in account's recorded transfers, from the journal. */
    suspend fun listNativeTransfers(): List<PreparedNativeTransfer> {
        val subject = signer.getAccount().subject
        // Entries of another kind or without a body are skipped, but an entry missing "request" or
        // "review", or failing parseTransfer's check, throws and ends the whole listing.
        return recorder.loadAsync(subject).filter { it.optString("kind") == TRANSFER_KIND }.mapNotNull { entry ->
            val body = entry.optJSONObject("body") ?: return@mapNotNull null
            parseTransfer(subject, TransferRequest(parseRequestJson(body.getJSONObject("request"))), body.getJSONObject("review"))
        }
    }

    /** The signed-in account's recorded cross-chain deposits, from the journal. */
    suspend fun listNativeCrosschain(): List<PreparedNativeCrossOrder> {
        val subject = signer.getAccount().subject
        // Same as listNativeTransfers for cross-chain orders, with the request read back by
        // parseRecoveryRoute.
        return recorder.loadAsync(subject).filter { it.optString("kind") == CROSS_KIND }.mapNotNull { entry ->
            val body = entry.optJSONObject("body") ?: return@mapNotNull null
            parseOrder(subject, parseRecoveryRoute(body.getJSONObject("request")), body.getJSONObject("review"))
        }
    }

    /** The deposit's legs as the service now has them; the leg asked about must still be there. */
    suspend fun refreshLeg(order: PreparedNativeCrossOrder, legId: String): PreparedNativeCrossOrder = mutex.withLock {
        signer.requireSubject(order.ownerSubject)
        val fresh = parseOrder(order.ownerSubject, order.request,
            api.post("/api/account/crosschain", buildActionJson("status", order.id)).getJSONObject("order"))
        // Called only to throw if the leg id is missing or repeated in the fresh order; its result
        // is not used.
        findLegById(fresh, legId)
        // The order-level record keeps its handoffAttempted flag, read from the CROSS_KIND entry
        // rather than any per-leg entry.
        payloadPost(order.ownerSubject, CROSS_KIND, order.id, fresh.state, buildRecoveryEnvelope(fresh, recorder.recordedBody(order.ownerSubject, CROSS_KIND, order.id)?.optBoolean("handoffAttempted") ?: false))
        fresh
    }

    /** Sends every leg's deposit of a prefunded cycle, each signed by its source wallet. */
    suspend fun runCycle(order: PreparedNativeCrossOrder, accepted: Boolean): PreparedNativeCrossOrder {
        var current = order
        // Leg ids come from the order passed in, but each call sees the order returned by the
        // previous one. With legs A and B, B is sent only if it is still "prepared" after A's
        // submit; the first failure stops the loop with A already submitted.
        for (leg in order.legs.filterIsInstance<NativeCrossLeg>()) current = submitDeposit(current, leg.id, accepted)
        return current
    }

    /** Sends the reviewed leg's deposit from its source wallet to the deposit address, once, and attaches the result. */
    suspend fun submitDeposit(order: PreparedNativeCrossOrder, legId: String, accepted: Boolean): PreparedNativeCrossOrder = mutex.withLock {
        if (!accepted) throw InvalidStateException("Confirm the reviewed deposit first.")
        signer.requireSubject(order.ownerSubject)
        // The whole order's review deadline applies, not the leg's own expiry.
        requireNotExpired(order.reviewUntil)
        // The leg must exist and still be "prepared" in this order snapshot.
        val leg = order.legs.filterIsInstance<NativeCrossLeg>().firstOrNull { it.id == legId && it.state == "prepared" }
            ?: throw InvalidStateException("Choose the reviewed deposit leg.")
        // Legs are tracked under their own kind with id "orderId:legId", so each leg's handoff is
        // refused separately from its siblings and from the order record.
        val key = "$CROSS_KIND-leg"
        if (recorder.recordedBody(order.ownerSubject, key, "${order.id}:$legId")?.optBoolean("handoffAttempted") == true) {
            throw InvalidStateException("This deposit was already handed to the wallet. Check it in Activity.")
        }
        // This record holds only the flag, and is written before the wallet is asked.
        payloadPost(order.ownerSubject, key, "${order.id}:$legId", "handoff-pending", JSONObject().put("handoffAttempted", true))
        // Read from the review stored in the order; throws if the leg id is absent or repeated
        // there.
        val review = findLegById(order, legId)
        val body = buildLegAction("submit", order.id, legId)
        // The leg's source chain picks the signing path; for NEAR the wallet id is the source
        // wallet's when the sender is the source address, else the destination wallet's.
        when (leg.from) {
            Asset.SOLANA -> body.put("signedTransaction", signer.signTransaction(leg.sender, review.getString("transaction")))
            // A NEAR leg is sent by the service once the user approves its raw-sign request for the sending wallet.
            Asset.NEAR -> body.put("authorization", sign.approveNear(order.id, order.ownerSubject,
                if (leg.sender == order.request.sourceWalletAddress) order.request.sourceWalletId else order.request.destinationWalletId, leg.sender, review, leg.expires))
            else -> body.put("hash", signer.refreshAuth(leg.sender, review.getJSONObject("transaction")))
        }
        signer.requireSubject(order.ownerSubject)
        // The submitted order is recorded under CROSS_KIND with handoffAttempted true.
        val submitted = parseOrder(order.ownerSubject, order.request, api.post("/api/account/crosschain", body).getJSONObject("order"))
        payloadPost(order.ownerSubject, CROSS_KIND, order.id, submitted.state, buildRecoveryEnvelope(submitted, true))
        submitted
    }

    internal companion object {
        /**
         * Journal kinds: they select entries in the list methods and key the handoff records.
         */
        const val TRANSFER_KIND = "native-transfer"
        const val CROSS_KIND = "native-crosschain"

        /** Why the amount can't be sent on the asset's chain, or null. */
        fun amountError(amount: String, asset: Asset): String? = runCatching { parseAmountToUnits(amount, asset) }.exceptionOrNull()?.message

        /**
         * Builds the review summary shown to the user; the "Network fee" line appears only when
         * feeReserve is present and non-blank. A feeReserve of "5000" on a 9-decimal chain shows
         * as 0.000005.
         */
        fun parseTransfer(subject: String, request: TransferRequest, review: JSONObject): PreparedNativeTransfer {
            val transfer = request.request
            // A review for wallet w1 on ethereum against a request for w1 on solana fails here.
            if (review.getString("walletId") != transfer.walletId || review.getString("chain") != transfer.chain.id) {
                throwUserError("The server returned a different recorded operation.")
            }
            val summary = listOfNotNull(NativeReviewLine("From", transfer.walletAddress), NativeReviewLine("To", transfer.recipient),
                NativeReviewLine("Amount", "${transfer.amount} ${transfer.chain.symbol}"),
                review.optString("feeReserve").takeIf { it.isNotBlank() }?.let { NativeReviewLine("Network fee", "${formatUnits(it, transfer.chain.decimals)} ${transfer.chain.symbol}") })
            // The raw review string is kept so runTransfer and the hash and envelope builders can
            // read the service's fields later.
            return PreparedNativeTransfer(subject, request, review.getString("id"), review.getLong("expires"), review.getString("state"),
                summary, review.optString("detail"), review.toString())
        }

        /**
         * Every leg field read with getString or getLong must be present or JSONException is
         * thrown; a blank "hash" becomes null.
         */
        fun parseOrder(subject: String, request: NativeCrossRequest, order: JSONObject): PreparedNativeCrossOrder {
            val legs = order.getJSONArray("legs")
            val parsed = ArrayList((0 until legs.length()).map { index ->
                val leg = legs.getJSONObject(index)
                val from = Asset.findNetwork(leg.getString("from"))
                val to = Asset.findNetwork(leg.getString("to"))
                NativeCrossLeg(leg.getString("id"), from, to, leg.getString("state"), leg.getString("sender"), leg.getString("recipient"),
                    leg.getString("depositAddress"), leg.getString("amount"), leg.getString("expectedOutput"), leg.getString("minimumOutput"),
                    leg.getString("feeBudget"), leg.getLong("expires"), leg.optString("detail"), leg.optString("hash").ifBlank { null },
                    listOf(NativeReviewLine("Deposit", "${leg.getString("amount")} ${from.symbol} to ${leg.getString("depositAddress")}"),
                        NativeReviewLine("Expected on ${to.id}", "${leg.getString("expectedOutput")} ${to.symbol}"),
                        NativeReviewLine("Minimum on ${to.id}", "${leg.getString("minimumOutput")} ${to.symbol}"),
                        NativeReviewLine("Fee budget", leg.getString("feeBudget"))))
            })
            // The whole order JSON is kept as serializedReview, which findLegById and
            // buildOrderJson read later.
            return PreparedNativeCrossOrder(subject, request, order.getString("id"), order.getString("kind"), order.getString("state"),
                order.getLong("reviewUntil"), parsed, order.toString())
        }

        /**
         * Gives {"action", "id", "legId"}, the body submitDeposit posts.
         */
        fun buildLegAction(action: String, id: String, legId: String): JSONObject =
            buildActionJson(action, id).put("legId", legId)

        fun findLegById(order: PreparedNativeCrossOrder, id: String): JSONObject {
            // Reads the stored review, so it sees the legs as last parsed, not the service's
            // current ones.
            val legs = JSONObject(order.serializedReview).getJSONArray("legs")
            // A missing or repeated leg id yields no match.
            val found = (0 until legs.length())
                .map { legs.getJSONObject(it) }
                .singleOrNull { leg -> leg.optString("id") == id }
            // Also thrown when two legs share the id.
            return found ?: throwUserError("The deposit leg is unavailable.")
        }

        /**
         * Maps by declaration position in Network2, so reordering Network2's constants changes
         * which chain each wallet type maps to.
         */
        fun walletTypeToChain(value: Network2): Asset =
            when (value.ordinal) {
                0 -> Asset.SOLANA
                1 -> Asset.ETHEREUM
                2 -> Asset.ROBINHOOD
                3 -> Asset.NEAR
                else -> throw NoWhenBranchMatchedException()
            }

        fun requireNotExpired(l1: Long) {
            // An expiry equal to the current epoch millis already counts as expired.
            if (l1 <= System.currentTimeMillis()) throwUserError("This review expired. Request a fresh one.")
        }

        /**
         * JSONObject.get throws JSONException when a key is absent, so the review must carry all
         * nine fields; the hash covers only them, in canonical form.
         */
        fun computeRequestHash(r: PreparedNativeTransfer): String {
            val req = r.parseSerializedReview()
            val identity = JSONObject()
            listOf(
                "id",
                "walletId",
                "chain",
                "sender",
                "recipient",
                "amount",
                "feeReserve",
                "expires",
                "transaction",
            ).forEach { k -> identity.put(k, req.get(k)) }
            return sha256Hex(identity)
        }

        /**
         * The shape listNativeTransfers reads back: "request" through parseRequestJson, "review"
         * through parseTransfer, and "handoffAttempted" for the handoff checks.
         */
        fun buildReviewEnvelope(
            r: PreparedNativeTransfer,
            attempted: Boolean,
        ): JSONObject =
            JSONObject()
                .put("request", transferRequestToJson(r.request.request))
                .put("review", r.parseSerializedReview())
                .put("handoffAttempted", attempted)

        /**
         * Inverse of transferRequestToJson; the chain is stored by its id and found again with
         * findNetwork.
         */
        fun parseRequestJson(obj: JSONObject): TransferRequest2 =
            TransferRequest2(
                    Asset.findNetwork(obj.getString("chain")),
                    obj.getString("walletId"),
                    obj.getString("walletAddress"),
                    obj.getString("recipient"),
                    obj.getString("amount"),
                    obj.getString("requestId"),
                )

        fun transferRequestToJson(r: TransferRequest2): JSONObject =
            JSONObject()
                .put("chain", r.chain.id)
                .put("walletId", r.walletId)
                .put("walletAddress", r.walletAddress)
                .put("recipient", r.recipient)
                .put("amount", r.amount)
                .put("requestId", r.requestId)

        fun requireUuid(value: String) {
            // Accepts the 8-4-4-4-12 hex layout in either case and does not check version bits.
            val pattern = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
            // matches() needs the whole value to fit, so a UUID with spaces or braces around it
            // fails.
            if (!pattern.matcher(value).matches()) throwUserError("Use a valid operation identifier.")
        }

        fun isValidAddress(chain: Asset, value: String, z1: Boolean): Boolean {
            return when {
                chain.isEvm() -> "0x[0-9a-fA-F]{40}".toRegex().matches(value)
                chain === Asset.SOLANA -> "[1-9A-HJ-NP-Za-km-z]{32,44}".toRegex().matches(value)
                z1 -> "[0-9a-f]{64}".toRegex().matches(value)
                else ->
                    value.length in 2..64 && "[a-z0-9_-]+(?:\\.[a-z0-9_-]+)*".toRegex().matches(value)
            }
        }

        fun walletMatchesChain(wallet: WalletUi, target: Asset): Boolean {
            val kind = wallet.network
            // Any EVM wallet matches any EVM target, not only its own chain.
            return walletTypeToChain(kind) == target ||
                    (target.isEvm() && walletTypeToChain(kind).isEvm())
        }

        /**
         * Gives {"action", "id"}, used for submit, resume and status calls.
         */
        fun buildActionJson(action: String, id: String): JSONObject =
            JSONObject().put("action", action).put("id", id)

        // ── Parsing ────────────────────────────────────────────────────────────────
        fun parseAmountToUnits(amount: String, chain: Asset): BigInteger {
            // The chain's decimal places, the shift that turns whole units into the smallest unit.
            val maxAllowed = chain.decimals
            // The pattern is checked before the 40-character cap, and either failure gives the same
            // message.
            if (!AmountPattern.pattern.matches(amount) || amount.length > 40)
                // Leading zeros ("01"), signs, exponents and a bare "." all fail the pattern.
                throwUserError("Use a plain decimal amount.")
            val units =
                try {
                    // Shifts the decimal point by the chain's decimals. With 6 decimals "1.5" becomes
                    // 1500000, while "0.0000001" has a nonzero seventh digit and fails the exact
                    // conversion.
                    BigDecimal(amount).movePointRight(maxAllowed).toBigIntegerExact()
                } catch (_: ArithmeticException) {
                    throwUserError("The amount has too many decimal places.")
                }
            // Zero is rejected, and chain.max itself is allowed as the inclusive upper bound.
            if (units.signum() <= 0 ||
                units > BigDecimal(chain.max).movePointRight(maxAllowed).toBigIntegerExact())
                // On Solana, with 9 decimals and max "1000000", the limit is 10^15 units, and the
                // message reads "Use more than zero and at most 1000000 SOL."
                throwUserError("Use more than zero and at most ${chain.max} ${chain.symbol}.")
            return units
        }


        /**
         * Canonical form for hashing: object keys sorted, arrays kept in order, strings quoted
         * with JSONObject.quote, null and JSONObject.NULL as "null", numbers and booleans through
         * toString. {"b":1,"a":"x"} becomes {"a":"x","b":1}.
         */
        fun jsonToString(o: Any?): String =
            when (o) {
                null, JSONObject.NULL -> "null"
                is JSONObject ->
                    o.keys().asSequence().sorted().joinToString(",", "{", "}") { key ->
                        "${JSONObject.quote(key)}:${jsonToString(o.get(key))}"
                    }
                is JSONArray ->
                    (0 until o.length()).joinToString(",", "[", "]") { index ->
                        jsonToString(o.get(index))
                    }
                is String -> JSONObject.quote(o)
                else -> o.toString()
            }

        /**
         * Returns a SHA-256 hex digest, not JSON, over the order's stable fields and listed leg
         * keys. org.json drops a key given a null value, so a null recoveryOf leaves the key out.
         */
        fun buildOrderJson(order: PreparedNativeCrossOrder): String {
            val review = JSONObject(order.serializedReview)
            val stable =
                JSONObject()
                    .put("id", order.id)
                    .put("kind", order.kind)
                    .put("reviewUntil", order.reviewUntil)
                    .put("recoveryOf", order.request.recoveryOf)
            val legs = JSONArray()
            val reviewLegs = review.getJSONArray("legs")
            for (index in 0 until reviewLegs.length()) {
                val leg = reviewLegs.getJSONObject(index)
                val stableLeg = JSONObject()
                listOf(
                    "id",
                    "from",
                    "to",
                    "sender",
                    "recipient",
                    "walletId",
                    "destinationWalletId",
                    "amount",
                    "expectedOutput",
                    "minimumOutput",
                    "feeBudget",
                    "depositAddress",
                    "depositMemo",
                    "expires",
                    "providerDeadline",
                    "signedQuote",
                    "quoteSignature",
                    "quoteTimestamp",
                    "transaction",
                )
                    .forEach { key ->
                        if (leg.has(key)) stableLeg.put(key, leg.get(key))
                    }
                legs.put(stableLeg)
            }
            stable.put("legs", legs)
            // Only keys present on a leg are copied, so an absent key and a different value both
            // change the hash. Legs keep review order.
            return sha256Hex(stable)
        }

        /**
         * Unlike buildLegAction, this puts the order id under "orderId" rather than "id".
         */
        fun buildOrderLegAction(action: String, id: String, legId: String): JSONObject =
            JSONObject()
                .put("action", action)
                .put("orderId", id)
                .put("legId", legId)

        /**
         * The counterpart of buildReviewEnvelope for orders; listNativeCrosschain reads its
         * "request" with parseRecoveryRoute.
         */
        fun buildRecoveryEnvelope(
            order: PreparedNativeCrossOrder,
            attempted: Boolean,
        ): JSONObject =
            JSONObject()
                .put("request", recoveryRouteToJson(order.request))
                .put("review", JSONObject(order.serializedReview))
                .put("handoffAttempted", attempted)

        /**
         * A missing or blank recoveryOf reads back as null, matching recoveryRouteToJson, whose
         * null recoveryOf leaves the key out.
         */
        fun parseRecoveryRoute(obj: JSONObject): NativeCrossRequest =
            NativeCrossRequest(
                Asset.findNetwork(obj.getString("from")),
                Asset.findNetwork(obj.getString("to")),
                obj.getString("sourceWalletId"),
                obj.getString("sourceWalletAddress"),
                obj.getString("destinationWalletId"),
                obj.getString("destinationWalletAddress"),
                obj.getString("amount"),
                obj.getString("minimumProfit"),
                obj.getBoolean("cycle"),
                obj.optString("recoveryOf", "").ifBlank { null },
            )

        fun recoveryRouteToJson(r: NativeCrossRequest): JSONObject =
            JSONObject()
                .put("from", r.from.id)
                .put("to", r.to.id)
                .put("sourceWalletId", r.sourceWalletId)
                .put("sourceWalletAddress", r.sourceWalletAddress)
                .put("destinationWalletId", r.destinationWalletId)
                .put("destinationWalletAddress", r.destinationWalletAddress)
                .put("amount", r.amount)
                .put("minimumProfit", r.minimumProfit)
                .put("cycle", r.cycle)
                .put("recoveryOf", r.recoveryOf)

        /**
         * Divides by 10^decimals and strips trailing zeros: "1500000000" with 9 decimals gives
         * "1.5". Zero is handled separately so it prints "0"; a non-integer string throws
         * NumberFormatException.
         */
        fun formatUnits(units: String, decimals: Int): String =
            BigDecimal(BigInteger(units), decimals).let {
                if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
            }.toPlainString()

        /**
         * Returning Nothing lets callers use it as an expression, as in the ?: in findLegById.
         */
        fun throwUserError(message: String): Nothing = throw PublicMessageException(message)

        /**
         * Produces 64 lowercase hex characters over the canonical string from jsonToString, so the
         * same content always hashes the same regardless of key insertion order.
         */
        fun sha256Hex(obj: JSONObject): String {
            val digest = MessageDigest.getInstance("SHA-256")
            val bytes = digest.digest(jsonToString(obj).toByteArray(Charsets.UTF_8))
            // Each byte prints as two lowercase hex digits; Formatter treats a negative Byte as
            // unsigned for %x, so -1 becomes "ff".
            return bytes.joinToString(separator = "") { "%02x".format(it) }
        }
    }
}
