/*
 * Checks and normalizes a reviewed EVM transaction for one owned wallet, then has that wallet's
 * signer either sign it or send it. sign works on a copy. It checks the address, sender, chain,
 * field set and hex formats, renames gas to gasLimit and forces type 0. It calls requireSameUser
 * just before the signer call. The response must echo the request method. It must then match the
 * hash pattern when broadcasting, or the bounded hex-bytes pattern otherwise.
 */
package app.wallet3

import app.auth.UserSession
import app.chain.RequestParams
import app.rpc.rpcParams
import java.util.regex.Pattern
import org.json.JSONObject

internal class EvmTransactionSigner(
    private val label: String,
    private val transactionJson: JSONObject,
    private val broadcastMode: Boolean,
    private val transactionService: SignInClient
) {
    suspend fun sign(session: UserSession, sessionId: Long): String {
        if (!SignInClient.ADDRESS_PATTERN.matches(label)) throw WalletException("Choose a valid EVM wallet.")
        // Exactly one owned wallet must match the requested address
        val account = session.evmWallets().filter { it.address.equals(label, ignoreCase = true) }.singleOrNull()
            ?: throw WalletException("This EVM wallet is not owned by your signed-in account.")
        // A string round-trip copy, so later puts and removes never change the caller's
        // transactionJson.
        val transaction = JSONObject(transactionJson.toString())
        val installed = transaction.optString("from")
        // An absent or empty sender is accepted. Any other sender must equal label
        // case-insensitively, and the owned account's own address is written in either case.
        if (installed.isNotEmpty() && !installed.equals(label, ignoreCase = true)) {
            throw WalletException("The transaction sender does not match the selected wallet.")
        }
        transaction.put("from", account.address)
        val chain = transaction.optString("chainId")
        // This is an exact string match, so a numeric chainId 1 (read as "1") or "0x01" is
        // rejected.
        if (chain !in setOf("0x1", "0x1237")) throw WalletException("Choose a supported EVM network.")
        if (transaction.has("kind")) {
            if (transaction.optString("kind") != "evm") throw WalletException("Choose an EVM transaction.")
            transaction.remove("kind")
        }
        // gas is accepted as an alias, so {gas:"0x5208"} becomes {gasLimit:"0x5208"}. If both are
        // present, they must be identical strings.
        if (transaction.has("gas")) {
            if (transaction.has("gasLimit") && transaction.optString("gasLimit") != transaction.optString("gas")) {
                throw WalletException("The reviewed gas limit does not match.")
            }
            transaction.put("gasLimit", transaction.getString("gas"))
            transaction.remove("gas")
        }
        // This runs after the kind and gas rewrites, so those keys are already gone. Any other
        // key, such as maxFeePerGas, fails.
        val allowed = setOf("from", "to", "value", "data", "chainId", "nonce", "gasLimit", "gasPrice", "type")
        val keys = transaction.keys().asSequence().toList()
        if (keys.any { it !in allowed }) throw WalletException("The reviewed transaction fields are invalid.")
        val to = transaction.optString("to")
        if (!SignInClient.ADDRESS_PATTERN.matches(to)) throw WalletException("The reviewed transaction fields are invalid.")
        // Each field is read with optString, so a missing key is tested as an empty string.
        listOf("value", "nonce", "gasLimit", "gasPrice").forEach {
            if (!SignInClient.HEX_NUMBER_PATTERN.matches(transaction.optString(it))) {
                throw WalletException("The reviewed transaction fields are invalid.")
            }
        }
        val data = transaction.optString("data")
        // data must be 0x followed by whole bytes. "0x" and "0xabcd" pass, while "0xabc" and a
        // missing data field fail.
        val evenHex = Pattern.compile("0x(?:[0-9a-fA-F]{2})*")
        if (!evenHex.matcher(data).matches()) throw WalletException("The reviewed transaction fields are invalid.")
        // A numeric 0 also passes, since optString renders it as "0".
        if (transaction.has("type") && transaction.optString("type") !in setOf("0", "0x0")) {
            throw WalletException("Choose a supported transaction format.")
        }
        // Every accepted form is stored as the integer 0.
        transaction.put("type", 0)
        val canonical = transaction.toString()
        if (canonical.length > 65536) throw WalletException("The reviewed transaction is too large.")
        val method = if (broadcastMode) "eth_sendTransaction" else "eth_signTransaction"
        val request = RequestParams(method, rpcParams(canonical))
        // Runs after all validation and right before signing, using the caller-supplied sessionId.
        transactionService.requireSameUser(session.accountId(), sessionId)
        val response = account.signer.handleRequest(request).getOrThrow()
        if (response.method != request.method) throw WalletException("The wallet returned a different transaction response.")
        val result = response.result
        if (broadcastMode) {
            if (!SignInClient.TX_HASH_PATTERN.matches(result)) {
                throw WalletException("The wallet returned an invalid transaction response.")
            }
        } else if (!SignInClient.HEX_BYTES_PATTERN.matches(result) || result.length > 65536) {
            throw WalletException("The wallet returned an invalid transaction response.")
        }
        return result
    }
}
