/*
 * An extension on UserSession that creates a wallet for the chosen network name. Names are matched
 * case-insensitively, and near or unknown names throw.
 */
package app.wallet3

import app.auth.UserSession
import java.util.Locale

internal class WalletNetworkSelector(private val network: String) {
    suspend fun UserSession.select() {
        // Locale.ROOT avoids locale-specific lowercasing. Each create call is given true when the
        // session already has an EVM wallet with a valid address, or any Solana wallet.
        when (network.lowercase(Locale.ROOT)) {
            "ethereum", "robinhood" -> createEvmWallet(evmWallets().any { SignInClient.ADDRESS_PATTERN.matches(it.address) }).getOrThrow()
            "solana" -> createSolanaWallet(solanaWallets().isNotEmpty()).getOrThrow()
            "near" -> throw WalletException("Create NEAR wallets from your web account until native NEAR support is integrated.")
            else -> throw WalletException("Choose a supported wallet network.")
        }
    }
}
