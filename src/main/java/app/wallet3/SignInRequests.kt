package app.wallet3

import app.auth.EmbeddedEthereumWalletAccount
import app.auth.EmbeddedSolanaWalletAccount
import app.auth.ExternalWalletAccount
import app.auth.UserSession
import app.auth.WalletAccount
import app.chain.RequestParams
import app.rpc.rpcParams
import org.json.JSONObject

/** The session a sign-in opened: the user and the tokens. */
typealias PrivySessionDetails = auth2.Wrapper

/** The address of a linked wallet account; null for an account that is no wallet (email, social). */
fun WalletAccount.toWalletAddress(): String? = when (this) {
    is EmbeddedEthereumWalletAccount -> address
    is EmbeddedSolanaWalletAccount -> address
    is ExternalWalletAccount -> address
    else -> null
}

/**
 * Sends the JSON-RPC [method] with the transaction [params] to the user's EVM wallet that [params]
 * names as "from"; the answer is the signed transaction, or with [submit] the transaction hash.
 */
suspend fun UserSession.signWalletRequest(method: String, params: JSONObject, submit: Boolean): String {
    val wallet = evmWallets().firstOrNull { it.address.equals(params.optString("from"), ignoreCase = true) }
        ?: throw WalletException(if (submit) "Choose a wallet to send from." else "Choose a wallet to sign with.")
    return wallet.signer.handleRequest(RequestParams(method, rpcParams(params.toString()))).getOrThrow().result
}

/** The address as the service keys it: no surrounding spaces, lower case. */
fun normalizeEmail(email: String): String = email.trim().lowercase()

/** The digits of a typed one-time code, so "123 456" and "123-456" read as 123456. */
fun String.normalizeCode(): String = filter { it.isDigit() }
