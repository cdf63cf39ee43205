/*
 * Builds settings forms for wallet, profile and watchlist targets, saves them to the account API,
 * and produces key import and export URLs. buildForm checks the target by building its payload,
 * stores the target under the form id in a small insertion-ordered map, and disables submit when
 * the check fails. saveSettings looks up that stored target, so a form can only be saved after
 * buildForm has registered its id. It rebuilds the payload, reads the account snapshot, confirms
 * the signed-in subject before and after writing, and for wallets checks the address and archived
 * state against the snapshot. Saves are serialized by a coroutine mutex, while the form map is
 * guarded by a separate monitor because buildForm does not suspend.
 */
package app.wallet3

import app.auth4.AuthBridge
import app.wallet.ApiClient
import java.net.URI
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

internal class WalletSettingsManager(private val origin: ApiClient, private val signer: AuthBridge) {
    /**
     * Held for the whole of saveSettings, so one save's snapshot checks and write never interleave
     * with another save. buildKeyUrl does not take it.
     */
    private val mutex = Mutex()
    /**
     * Computed once at construction, so an origin that fails the checks makes the constructor
     * throw IllegalArgumentException.
     */
    private val origin2: String = configuredAccountOrigin()
    private val lock = Any()
    /**
     * Read and written only inside synchronized(lock).
     */
    private val pendingSettings = LinkedHashMap<String, SettingsTarget>()

    suspend fun verifyAccount(accountId: String) {
        if (signer.getAccount().subject != accountId) fail("Your account changed. Refresh before changing account settings.")
    }

    fun buildForm(formId: String, target: SettingsTarget): NativeForm {
        // The payload is built only to validate it and is then discarded. Only
        // SettingsInputException becomes a form error; other exceptions propagate.
        val error = try {
            buildPayload(target)
            null
        } catch (e: SettingsInputException) {
            e.message
        }
        // Only the most recent forms are kept for submission.
        synchronized(lock) {
            pendingSettings[formId] = target
            // Eviction removes the first key in insertion order. Reusing an existing formId
            // replaces its target but keeps its old position, so that id may still be evicted
            // first.
            while (pendingSettings.size > 16) pendingSettings.remove(pendingSettings.keys.first())
        }
        val title = when (target) {
            is Wallet -> "Manage ${target.wallet.name}"
            is Profile -> "Edit profile"
            is Watchlist -> "Edit watchlist"
        }
        val fields = buildFields(target)
        return NativeForm(formId, title, when (target) {
            is Wallet -> "Wallet settings change account metadata. Your address and transaction history remain available."
            is Profile -> "Public display name and optional username."
            is Watchlist -> "One supported asset identifier per line."
        }, fields, error = error, submitLabel = "Save", canSubmit = error == null)
    }

    suspend fun saveSettings(form: NativeForm): JSONObject = mutex.withLock {
        // Fails when the id was never registered, was evicted, or was already saved.
        val target = synchronized(lock) { pendingSettings[form.id] } ?: fail("Open a fresh account form.")
        // The payload comes from the stored target, not from the submitted form; the form
        // contributes only its id.
        val payload = buildPayload(target)
        val account = signer.getAccount()
        val snapshot = origin.performApiCall("/api/account", null, authenticated = true)
        // Fetches the account again and compares it with the subject read above, which catches an
        // account switch during the snapshot call.
        verifyAccount(account.subject)
        if (target is Wallet) {
            val wallet = findOwnedWallet(snapshot, target.wallet.id, target.wallet.network)
            val current = wallet.getString("address")
            // Ethereum and Robinhood addresses match case-insensitively, so "0xAb" equals "0xab".
            // Other networks need an exact match.
            val changed = if (target.wallet.network in setOf(Network2.Ethereum, Network2.Robinhood)) {
                !current.equals(target.wallet.address, ignoreCase = true)
            } else current != target.wallet.address
            if (changed) fail("The owned wallet address changed. Refresh your account.")
            // optBoolean defaults to true, so a wallet without an "archived" field counts as
            // archived and cannot become primary.
            if (payload.optString("action") == "primary" && wallet.optBoolean("archived", true)) fail("Restore this wallet before making it primary.")
        }
        val response = origin.performApiCall("/api/account", payload, authenticated = true)
        verifyAccount(account.subject)
        // The entry is removed only after the write and the account check succeed. A failed save
        // leaves it in place, so the same form can be submitted again.
        synchronized(lock) { pendingSettings.remove(form.id) }
        response
    }

    suspend fun buildKeyUrl(operation: ConnectionState, network: Network2, walletId: String?): String {
        // All argument checks run before any account or network call.
        if (operation == ConnectionState.IMPORT && network == Network2.Near) fail(
            "NEAR key import is not supported. Use the provider migration flow."
        )
        if (operation == ConnectionState.EXPORT && walletId == null) fail("Select an owned wallet to export.")
        if (operation == ConnectionState.IMPORT && walletId != null) fail("Import creates a wallet; it does not replace an existing wallet.")
        val account = signer.getAccount()
        val snapshot = origin.performApiCall("/api/account", null, authenticated = true)
        verifyAccount(account.subject)
        // The account id must be a canonical UUID before it goes into the URL.
        val accountId = snapshot.getJSONObject("profile").getString("id").also { requireUuid(it) }
        // A wallet with no "archived" field is refused here as well, because of the same true
        // default.
        if (walletId != null && findOwnedWallet(snapshot, walletId, network).optBoolean("archived", true)) fail("Restore this wallet before exporting its key.")
        val encodedAccount = URLEncoder.encode(accountId, "UTF-8")
        // Empty when walletId is null, so import URLs carry no walletId parameter.
        val encodedWallet = walletId?.let { "&walletId=${URLEncoder.encode(it, "UTF-8")}" }.orEmpty()
        return "$origin2/wallet-key?accountId=$encodedAccount&chain=${chainName(network)}&action=${operation.action}$encodedWallet"
    }

    companion object {
        private val NAME_PATTERN = Regex("^[\\p{L}\\p{N} ._'-]+$")
        /**
         * The first character must be a letter or digit, followed by 2–23 more, so "_ab" is
         * rejected and "ab_" is accepted.
         */
        private val USERNAME_PATTERN = Regex("^[a-z0-9][a-z0-9_]{2,23}$")
        private val ASSET_PATTERN = Regex("^[A-Za-z0-9:_.-]+$")

        // Accepts only a bare HTTPS origin without credentials, custom port, path, query or fragment.
        private fun configuredAccountOrigin(): String {
            val uri = URI("https://wallet.example")
            if (uri.scheme == "https") {
                val host = uri.host
                if (host != null && !host.isBlank() && uri.userInfo == null &&
                    uri.port in setOf(-1, 443) && uri.path in setOf("", "/") &&
                    uri.rawQuery == null && uri.fragment == null
                ) {
                    // trimEnd drops a trailing "/", so the key URL path can be appended with a
                    // single slash.
                    return uri.toString().trimEnd('/')
                }
            }
            throw IllegalArgumentException("Use the configured HTTPS account origin.")
        }

        private fun buildPayload(target: SettingsTarget): JSONObject = when (target) {
            is Profile -> JSONObject().put("action", "profile")
                .put("displayName", validateText(target.values["displayName"] ?: "", 40))
                .put("username", target.values["username"].orEmpty().trim().lowercase().ifBlank { null }
                    ?.also { if (!it.matches(USERNAME_PATTERN)) fail("Use a 3–24 character username with lowercase letters, numbers or underscores.") } ?: JSONObject.NULL)

            is Wallet -> JSONObject().put("walletId", target.wallet.id).also { payload ->
                when (target.values["action"]) {
                    "rename" -> payload.put("action", "rename")
                        .put("name", validateText(target.values["name"].orEmpty(), 32))
                    "primary" -> {
                        // Matches buildFields, which offers "primary" only for a wallet that is
                        // neither archived nor primary.
                        if (target.archived || target.primary) fail("This primary-wallet action is unavailable.")
                        payload.put("action", "primary")
                    }
                    "archive" -> {
                        if (target.archived) fail("This wallet is already archived.")
                        payload.put("action", "archive").put("archived", true)
                    }
                    "restore" -> {
                        if (!target.archived) fail("This wallet is already active.")
                        // Restore uses the same "archive" action with archived set to false.
                        payload.put("action", "archive").put("archived", false)
                    }
                    else -> fail("Choose an available wallet action.")
                }
            }

            is Watchlist -> {
                // Example: " BTC\n\n eth:usdc " gives ["BTC", "eth:usdc"]. Blank lines are dropped
                // before counting.
                val assets = target.values["assets"].orEmpty().lineSequence().map(String::trim).filter(String::isNotEmpty).toList()
                // An empty list passes, so the watchlist can be cleared. The lower length bound
                // always holds because empty entries were already filtered out.
                if (!(assets.size <= 100 && assets.all { it.length in 1..300 && it.matches(ASSET_PATTERN) })) {
                    fail("Use up to 100 supported asset identifiers.")
                }
                JSONObject().put("action", "watchlist")
                    .put("assets", JSONArray(assets))
            }
        }

        private fun buildFields(target: SettingsTarget): List<NativeField> = when (target) {
            is Profile -> listOf(
                NativeField("displayName", "Display name", target.values["displayName"].orEmpty(), helpText = "Up to 40 characters."),
                NativeField("username", "Username (optional)", target.values["username"].orEmpty(), helpText = "3–24 lowercase letters, numbers or underscores."),
            )
            is Watchlist -> listOf(
                NativeField("assets", "Asset identifiers", target.values["assets"].orEmpty(), FieldType.Multiline,
                    helpText = "One identifier per line, up to 100 assets. Use the exact network/token identifiers."),
            )
            is Wallet -> buildList {
                val options = buildList {
                    add(FormOption("rename", "Rename wallet"))
                    if (!target.archived && !target.primary) add(FormOption("primary", "Make primary"))
                    // Exactly one of restore or archive is offered, depending on the archived
                    // flag.
                    add(FormOption(if (target.archived) "restore" else "archive", if (target.archived) "Restore wallet" else "Archive wallet"))
                }
                add(
                    NativeField("action", "Wallet action", target.values["action"].orEmpty(),
                        FieldType.Select, options),
                )
                // The name field appears only when the current action value is already "rename".
                if (target.values["action"] == "rename") add(NativeField("name", "Wallet name", target.values["name"].orEmpty(), helpText = "Up to 32 characters."))
            }
        }

        /**
         * Returns the trimmed text, and that trimmed text is what goes into the payload.
         */
        private fun validateText(value: String, max: Int): String = value.trim().also {
            if (!(it.length in 1..max && it.matches(NAME_PATTERN))) {
                fail("Use letters, numbers, spaces, apostrophes, dots, underscores or hyphens, up to $max characters.")
            }
        }

        private fun findOwnedWallet(snapshot: JSONObject, walletId: String, network: Network2): JSONObject {
            requireUuid(walletId)
            // Finds the first wallet entry whose id matches. Ownership rests on the id being
            // present in the signed-in account's snapshot.
            return snapshot.getJSONArray("wallets").let { wallets -> (0 until wallets.length()).map { wallets.getJSONObject(it) }.firstOrNull { it.optString("id") == walletId } }
                ?.also { if (!(it.optString("chain") == chainName(network) || network in setOf(Network2.Ethereum, Network2.Robinhood) && it.optString("chain") in setOf("ethereum", "robinhood"))) fail("The owned wallet uses a different network.") }
                ?: fail("This wallet does not belong to the signed-in account.")
        }

        private fun chainName(network: Network2): String = when (network) {
            Network2.Solana -> "solana"
            Network2.Ethereum -> "ethereum"
            Network2.Robinhood -> "robinhood"
            Network2.Near -> "near"
        }

        private fun requireUuid(value: String) {
            val uuid = try {
                UUID.fromString(value)
            } catch (e: IllegalArgumentException) {
                fail("Use a valid account or wallet identifier.")
            }
            // UUID.fromString accepts short forms such as "1-2-3-4-5". Comparing the round-tripped
            // text with the lowercased input rejects them, while uppercase canonical ids still
            // pass.
            if (uuid.toString() != value.lowercase()) fail("Use a valid account or wallet identifier.")
        }

        /**
         * Returns Nothing, so calls can stand in expression positions, such as after the Elvis
         * operator.
         */
        private fun fail(message: String): Nothing = throw SettingsInputException(message)
    }

}
