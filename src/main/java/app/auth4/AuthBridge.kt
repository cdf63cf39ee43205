package app.auth4

import app.auth.EmbeddedSolanaWalletAccount
import app.wallet3.NativeIdentity
import app.wallet3.SignInClient
import app.wallet3.WalletAddressLoader
import app.wallet3.WalletException
import app.wallet3.WalletSignInTask
import java.util.Base64
import org.json.JSONObject

/**
 * The signed-in account and its wallets' signatures, as the trade and account jobs ask for them:
 * each signature runs as the sign-in client's wallet request, under its check that the user has
 * not changed.
 */
class AuthBridge(private val client: SignInClient) {
    /** The signed-in account and its session token. */
    suspend fun getAccount(): NativeIdentity = WalletAddressLoader(client).load()

    /** The EVM [transaction] signed by the user's wallet at [walletAddress], as raw hex. */
    suspend fun signEvmTransaction(walletAddress: String, transaction: JSONObject): String =
        client.performWalletRequest(walletAddress, transaction, false) as String

    /** Sends the EVM [transaction] from the user's wallet at [walletAddress]; the answer is its hash. */
    suspend fun refreshAuth(walletAddress: String, transaction: JSONObject): String =
        client.performWalletRequest(walletAddress, transaction, true) as String

    /** The Solana [transaction] (base64) signed by the user's wallet at [walletAddress], as base64. */
    suspend fun signTransaction(walletAddress: String, transaction: String): String =
        client.runWithErrorMessage("The transaction could not be signed. Review it and try again.") {
            WalletSignInTask(client, false) { user, generation ->
                val id = user.linkedAccounts().filterIsInstance<EmbeddedSolanaWalletAccount>().singleOrNull { it.address == walletAddress }?.id
                val wallet = user.solanaWallets().singleOrNull { id != null && it.walletId == id }
                    ?: throw WalletException("This Solana wallet is not owned by your signed-in account.")
                val signed = wallet.signer.signTransaction(Base64.getDecoder().decode(transaction)).getOrThrow()
                client.requireSameUser(user.accountId(), generation)
                Base64.getEncoder().encodeToString(signed)
            }.run() as String
        }
}
