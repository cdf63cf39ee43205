/*
 * Signs the decoded target with the session's one wallet matching the given id; no match or
 * several matches throw, and the signature must also decode.
 */
package app.wallet3

import app.auth.UserSession
import codec.Encoding

suspend fun UserSession.findSolanaWallet(privyWalletId: String, target: String): String {
    val request = wallets().singleOrNull { it.walletId == privyWalletId }
        ?: throw WalletException("This Solana wallet is not owned by your signed-in account.")
    // the signature must decode as well
    return request.wallet.signMessage(Encoding.decode(target)).getOrThrow().also { Encoding.decode(it) }
}
