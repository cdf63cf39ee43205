/*
 * Drives a token launch from form to submitted transactions. openForm and withFieldValue build a
 * NativeForm whose validity comes from metadataFor and networksFor, which read the wallets loaded
 * by refresh and the allowed ids in wallets. launch asks the service for a draft, and
 * prepareLaunch fetches one platform leg's review. runLaunch hands that leg to the platform's
 * signer and submits the result. Each step writes the draft or a handoff marker to the cache
 * journal, which recordedDraft and listDrafts read back.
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
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.UUID

/**
 * Token launches: the launch form, the service's draft with one leg a platform, each leg's
 * prepared transaction signed by that platform's wallet, and the drafts recorded in the journal.
 */
class AccountRepository(
    private val api: ApiClient,
    private val signer: AuthBridge,
    internal val cache: Holder,
    private val sign: ApproveTransferJob,
) {
    /**
     * Serializes fetchBalance, launch, prepareLaunch and runLaunch with one another; refresh,
     * loadLaunch and listDrafts take no lock and can overlap them. None of the locked calls calls
     * another, which matters because a Mutex is not reentrant.
     */
    private val mutex = Mutex()

    /** The journal a launch leg's wallet handoff is recorded in. */
    internal val client: Holder get() = cache

    /** The wallet ids the next form may launch from. */
    var wallets: List<String> = emptyList()

    /** The user's wallets, read when a form opens. */
    private var accountWallets: List<JSONObject> = emptyList()

    /** The native balances of the wallets with the ids on the network, from the service: wallet id to amount in the network's own token. */
    suspend fun fetchBalance(network: Network, walletIds: Collection<String>): JSONObject = mutex.withLock {
        val path = "/api/account/balances?chain=${network.value}"
        val listed = api.getJson(path).getJSONArray("balances")
        JSONObject().apply {
            // Keeps only the entries whose walletId was asked for. If the service lists one id
            // twice, the later amount overwrites the earlier, and asked ids with no entry are
            // absent.
            for (index in 0 until listed.length()) listed.getJSONObject(index).takeIf { it.getString("walletId") in walletIds }?.let { put(it.getString("walletId"), it.getString("amount")) }
        }
    }

    /** Reads the user's wallets again. */
    suspend fun refresh() {
        val listed = api.getJson("/api/account").getJSONArray("wallets")
        // Replaces the whole list and drops archived wallets; a wallet with no archived flag
        // counts as live because optBoolean yields false.
        accountWallets = (0 until listed.length()).map { listed.getJSONObject(it) }.filter { !it.optBoolean("archived") }
    }

    /** The launch form: the token's metadata, its platforms, developer buys and taxes. */
    fun openForm(values: List<Pair<String, String>>, network: Network): NativeForm {
        // Every field starts empty, and the LinkedHashMap keeps the FIELDS order.
        val initial = LinkedHashMap(FIELDS.associate { (id, _) -> id to "" })
        // Switches on the registry platform of the given network, or SOLANA when none matches. The
        // caller's values are put afterwards, so they can switch it off again.
        initial["platform-" + (SignalRequest.registry.firstOrNull { it.network == network } ?: SignalRequest.SOLANA).chain] = "true"
        initial.putAll(values)
        // Each opened form gets a new random id, which withFieldValue keeps.
        return buildForm("launch-${UUID.randomUUID()}", initial)
    }

    /** The form with one field changed, checked again. */
    fun withFieldValue(form: NativeForm, fieldId: String, value: String): NativeForm {
        return buildForm(form.id, form.withValue(fieldId, value, "launch"))
    }

    private fun buildForm(id: String, values: LinkedHashMap<String, String>): NativeForm {
        val fields = FIELDS.map { (key, label) ->
            val kind = when {
                // The rules are tried in order; for example creatorTax becomes Decimal and
                // platform-near becomes Toggle.
                key.startsWith("platform-") -> FieldType.Toggle
                key.startsWith("buy-") || key.endsWith("Tax") -> FieldType.Decimal
                key == "description" -> FieldType.Multiline
                else -> FieldType.Text
            }
            // Values whose key is not in FIELDS do not become fields, and a missing value shows as
            // empty.
            NativeField(key, label, values[key].orEmpty(), kind, emptyList<Any>(), null, null, true)
        }
        // Both checks run, and the first thrown message becomes the form's error; the submit
        // action is enabled only when there is none. Because networksFor reads accountWallets, a
        // form opened before refresh stays invalid until a wallet for each chosen platform is
        // loaded.
        val error = runCatching { metadataFor(values); networksFor(values); null }.getOrElse { it.message }
        return NativeForm(id, "Launch a token", "One draft, a separate reviewed transaction on each platform.", fields, emptyList<Any>(),
            "Review launch", error == null, null, error)
    }

    /**
     * Rebuilds the field map from the form's NativeField entries, so these checks see exactly what
     * buildForm showed.
     */
    fun metadataFor(form: NativeForm): LaunchInput = metadataFor(form.fields.filterIsInstance<NativeField>().associate { it.id to it.value })

    fun networksFor(form: NativeForm): List<LaunchWalletBinding> = networksFor(form.fields.filterIsInstance<NativeField>().associate { it.id to it.value })

    private fun metadataFor(values: Map<String, String>): LaunchInput {
        val name = values["name"].orEmpty().trim()
        val symbol = values["symbol"].orEmpty().trim()
        // The trimmed name must be 1 to 32 characters long, so a name of only spaces fails.
        if (name.isEmpty() || name.length > 32) throw InvalidStateException("Name the token (at most 32 characters).")
        if (!SYMBOL.matches(symbol)) throw InvalidStateException("Use a symbol of 2 to 10 capital letters or digits.")
        // The image is not trimmed, so a leading space fails the https check.
        if (!values["image"].orEmpty().startsWith("https://")) throw InvalidStateException("Give the token's public https image.")
        // Chosen platforms keep registry order, whatever order the form lists them in.
        val platforms = ArrayList(SignalRequest.registry.filter { values["platform-" + it.chain] == "true" })
        if (platforms.isEmpty()) throw InvalidStateException("Choose at least one launch platform.")
        fun decimal(key: String, max: String): String {
            // An empty amount means 0. The cap is compared numerically, so 5.000 passes a maximum
            // of 5 and 5.01 fails.
            val value = values[key].orEmpty().ifEmpty { "0" }
            // The message names the field by its FIELDS label, for example Set a plain Creator tax
            // (%) of at most 5.
            if (!DECIMAL.matches(value) || BigDecimal(value) > BigDecimal(max)) throw InvalidStateException("Set a plain ${FIELDS.toMap()[key]} of at most $max.")
            return value
        }
        return LaunchInput(name, symbol, values["description"].orEmpty().trim(), values.getValue("image"), values["website"].orEmpty().trim(),
            values["x"].orEmpty().trim(), values["telegram"].orEmpty().trim(), platforms,
            NativeLaunchBuys(decimal("buy-solana", "100"), decimal("buy-robinhood", "10"), decimal("buy-near", "1000")),
            NativeLaunchTaxes(decimal("creatorTax", "5"), decimal("buyTax", "5"), decimal("sellTax", "5")))
    }

    /** Each chosen platform's launch wallet: one of the offered wallets on its network. */
    private fun networksFor(values: Map<String, String>): List<LaunchWalletBinding> =
        SignalRequest.registry.filter { values["platform-" + it.chain] == "true" }.map { platform ->
            val wallet = accountWallets.firstOrNull { platform.network.acceptsWallet(it.getString("chain")) && (wallets.isEmpty() || it.getString("id") in wallets) }
                ?: throw InvalidStateException("Add a ${platform.title} wallet to launch there.")
            // The bound wallet is the first loaded one the platform's network accepts, limited to
            // the ids in wallets unless that list is empty. The first platform without such a
            // wallet stops validation with its title.
            LaunchWalletBinding(wallet.getString("id"), wallet.getString("address"), platform)
        }

    /** Creates the service's draft for the metadata, recorded in the journal. */
    suspend fun launch(input: LaunchInput): NativeLaunchDraft = mutex.withLock {
        val subject = signer.getAccount().subject
        val body = JSONObject().put("action", "create").put("requestId", UUID.randomUUID().toString()).put("input", encode(input))
        val draft = parseDraft(subject, input, api.post(PATH, body).getJSONObject("draft"))
        // The entry holds the draft and the encoded input under KIND and the draft id; draftOf
        // rebuilds drafts from exactly these two keys.
        cache.postJson(subject, KIND, draft.id, "draft-created", JSONObject().put("draft", JSONObject(draft.serializedDraft)).put("input", encode(input)))
        draft
    }

    /** The draft's leg on the binding's platform, prepared for its wallet to sign. */
    suspend fun prepareLaunch(draftId: String, binding: LaunchWalletBinding): PreparedNativeLaunch = mutex.withLock {
        val subject = signer.getAccount().subject
        // Only a draft already in the journal can be prepared, since its input is read from there.
        val draft = recordedDraft(subject, draftId) ?: throw InvalidStateException("Refresh Activity to load this recorded operation.")
        val body = JSONObject().put("action", "prepare").put("id", draftId).put("chain", binding.chain.chain).put("walletId", binding.walletId)
        val review = api.post(PATH, body).getJSONObject("launch")
        // A review for another draft or platform is refused before any summary is built.
        if (review.getString("draftId") != draftId || review.getString("chain") != binding.chain.chain) throw InvalidStateException("The server returned a different recorded operation.")
        val summary = listOf(
            NativeReviewLine("Network", binding.chain.title),
            NativeReviewLine("Launch wallet", binding.address),
            NativeReviewLine("Token", "${draft.input.name} (${draft.input.symbol})"),
            NativeReviewLine("Network fee", review.optString("networkFee")),
        )
        // The whole review is kept as text, and runLaunch later reads its transaction from it.
        // Because expires is compared with System.currentTimeMillis, it is read as epoch
        // milliseconds.
        PreparedNativeLaunch(subject, draftId, binding, draft.input, review.getLong("expires"), review.getString("state"), summary, review.toString())
    }

    /** Hands the prepared leg to its wallet once and submits what the wallet returned; the draft as it then stands. */
    suspend fun runLaunch(launch: PreparedNativeLaunch, accepted: Boolean): NativeLaunchDraft = mutex.withLock {
        // These checks come before any journal write, so a refused or expired launch leaves no
        // handoff marker.
        if (!accepted) throw InvalidStateException("Confirm the reviewed launch transaction first.")
        signer.requireSubject(launch.ownerSubject)
        if (launch.state != "prepared" || launch.expires <= System.currentTimeMillis()) throw InvalidStateException("This launch review expired. Review it again.")
        // encodeBinding gives, for example, launch-leg-near, so each platform's leg of a draft has
        // its own marker.
        val handoffKind = encodeBinding(launch.binding.chain)
        // Once a marker has handoffAttempted, the leg is not handed over again here, even after a
        // failed attempt, because the failure path below keeps that flag.
        if (cache.recordedBody(launch.ownerSubject, handoffKind, launch.draftId)?.optBoolean("handoffAttempted") == true) {
            throw InvalidStateException("This launch transaction was already handed to the wallet. Check it in Activity.")
        }
        // The marker is written before the wallet sees the transaction, so an interruption during
        // signing still blocks a second handoff.
        cache.postJson(launch.ownerSubject, handoffKind, launch.draftId, "handoff-pending", JSONObject().put("handoffAttempted", true))
        val review = JSONObject(launch.serializedDraft)
        val body = JSONObject().put("action", "submit").put("id", launch.draftId).put("chain", launch.binding.chain.chain)
        try {
            when (launch.binding.chain) {
                // Each platform fills a different field: Solana a signed transaction from the
                // review's transaction string, Robinhood a hash for a transaction object, and NEAR
                // an authorization.
                SignalRequest.SOLANA -> body.put("signedTransaction", signer.signTransaction(launch.binding.address, review.getString("transaction")))
                SignalRequest.ROBINHOOD -> signer.refreshAuth(launch.binding.address, review.getJSONObject("transaction")).let { hash ->
                    // The sent transaction's hash is kept before the service hears of it, so a lost answer can be reconciled.
                    recordHashCoroutine(launch, JSONObject().put("handoffAttempted", true).put("hash", hash))
                    body.put("hash", hash)
                }
                SignalRequest.NEAR -> body.put("authorization", sign.approveNear(launch.draftId, launch.ownerSubject, launch.binding.walletId, launch.binding.address, review, launch.expires))
            }
        } catch (error: Exception) {
            // NonCancellable lets the handoff-unknown record be written even when the failure is a
            // cancellation; the original error is then rethrown.
            withContext(NonCancellable) { submitRequest(launch.ownerSubject, handoffKind, launch.draftId, "handoff-unknown", JSONObject().put("handoffAttempted", true)) }
            throw error
        }
        // The submit call is outside the try, so its failure records no handoff-unknown; the
        // pending marker still blocks a new handoff.
        val draft = parseDraft(launch.ownerSubject, launch.input, api.post(PATH, body).getJSONObject("draft"))
        cache.postJson(launch.ownerSubject, KIND, draft.id, "leg-submitted", JSONObject().put("draft", JSONObject(draft.serializedDraft)).put("input", encode(launch.input)))
        draft
    }

    /** The draft as the service now has it, recorded. */
    suspend fun loadLaunch(draftId: String): NativeLaunchDraft {
        val subject = signer.getAccount().subject
        val recorded = recordedDraft(subject, draftId) ?: throw InvalidStateException("Refresh Activity to load this recorded operation.")
        // The input comes from the journal and the legs from the service, and the refreshed draft
        // is recorded again under status.
        val draft = parseDraft(subject, recorded.input, api.post(PATH, JSONObject().put("action", "status").put("id", draftId)).getJSONObject("draft"))
        cache.postJson(subject, KIND, draft.id, "status", JSONObject().put("draft", JSONObject(draft.serializedDraft)).put("input", encode(draft.input)))
        return draft
    }

    /** The signed-in account's recorded drafts, from the journal. */
    suspend fun listDrafts(): List<NativeLaunchDraft> {
        val subject = signer.getAccount().subject
        // Entries of other kinds, such as launch-leg markers, and entries without a body are
        // skipped.
        return cache.loadAsync(subject).filter { it.optString("kind") == KIND }.mapNotNull { entry -> entry.optJSONObject("body")?.let { draftOf(subject, it) } }
    }

    private suspend fun recordedDraft(subject: String, draftId: String): NativeLaunchDraft? =
        cache.recordedBody(subject, KIND, draftId)?.let { draftOf(subject, it) }

    /**
     * Reverses encode, so key names such as x and creatorPercent must stay in step with it. A
     * platform name the registry does not know throws from first.
     */
    private fun draftOf(subject: String, body: JSONObject): NativeLaunchDraft {
        val input = body.getJSONObject("input")
        val chains = input.getJSONArray("platforms")
        val buys = input.getJSONObject("buys")
        val taxes = input.getJSONObject("taxes")
        return parseDraft(subject, LaunchInput(input.getString("name"), input.getString("symbol"), input.getString("description"), input.getString("image"),
            input.getString("website"), input.getString("x"), input.getString("telegram"),
            ArrayList((0 until chains.length()).map { index -> SignalRequest.registry.first { it.chain == chains.getString(index) } }),
            NativeLaunchBuys(buys.getString("solana"), buys.getString("robinhood"), buys.getString("near")),
            NativeLaunchTaxes(taxes.getString("creatorPercent"), taxes.getString("buyPercent"), taxes.getString("sellPercent"))), body.getJSONObject("draft"))
    }

    /** The journal kind of a platform's launch-leg wallet handoffs. */
    fun encodeBinding(chain: SignalRequest): String = "launch-leg-" + chain.chain

    /** The launch metadata as the service reads it. */
    fun encode(input: LaunchInput): JSONObject = JSONObject().put("name", input.name).put("symbol", input.symbol).put("description", input.description)
        .put("image", input.image).put("website", input.website).put("x", input.twitter).put("telegram", input.telegram)
        .put("platforms", JSONArray(input.chains.filterIsInstance<SignalRequest>().map { it.chain }))
        .put("buys", JSONObject().put("solana", input.buys.solana).put("robinhood", input.buys.robinhood).put("near", input.buys.near))
        .put("taxes", JSONObject().put("creatorPercent", input.taxes.creatorPercent).put("buyPercent", input.taxes.buyPercent).put("sellPercent", input.taxes.sellPercent))

    /**
     * A blank or missing token or hash becomes null, while a missing detail becomes an empty
     * string, because optString yields one. An unknown leg chain throws.
     */
    private fun parseDraft(subject: String, input: LaunchInput, draft: JSONObject): NativeLaunchDraft {
        val legs = draft.getJSONArray("legs")
        return NativeLaunchDraft(subject, draft.getString("id"), input, ArrayList((0 until legs.length()).map { index ->
            val leg = legs.getJSONObject(index)
            LaunchLeg(SignalRequest.registry.first { it.chain == leg.getString("chain") }, leg.getString("state"), leg.optString("token").ifBlank { null },
                leg.optString("hash").ifBlank { null }, leg.optString("detail"))
        }), draft.getLong("created"), draft.toString())
    }

    private companion object {
        const val PATH = "/api/account/launch"
        const val KIND = "native-launch"
        val SYMBOL = Regex("^[A-Z0-9]{2,10}$")
        /**
         * Plain non-negative decimals: 0, 12 and 0.5 match, while 01, -1, .5 and 1e3 do not.
         */
        val DECIMAL = Regex("^(0|[1-9][0-9]*)(\\.[0-9]+)?$")
        /**
         * This order sets the form's field order, and the labels appear in validation messages;
         * the buy- and Tax keys must match those metadataFor reads.
         */
        val FIELDS = listOf(
            "name" to "Name", "symbol" to "Symbol", "description" to "Description", "image" to "Public token image", "website" to "Website",
            "x" to "X", "telegram" to "Telegram", "platform-solana" to "Launch on Solana", "platform-robinhood" to "Launch on Robinhood",
            "platform-near" to "Launch on NEAR", "buy-solana" to "Solana developer buy (SOL)", "buy-robinhood" to "Robinhood developer buy (ETH)",
            "buy-near" to "NEAR developer buy (NEAR)", "creatorTax" to "Creator tax (%)", "buyTax" to "NEAR buy tax (%)", "sellTax" to "NEAR sell tax (%)",
        )
    }
}
