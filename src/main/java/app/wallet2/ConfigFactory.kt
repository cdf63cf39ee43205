package app.wallet2

import app.config.WalletCreationMode
import app.rpc.ChainRequest
import app.rpc.EmbeddedWalletDetails
import guard.Account

/** Creates the user's wallets: first ones from the access token, additional ones from a root wallet. */
interface ConfigFactory {
    suspend fun createEthereumWallet(user: String, header: String?): Result<String>

    suspend fun createSolanaWallet(user: String, header: String?): Result<String>

    suspend fun createAdditionalEthereumWallet(accessToken: String?, hdWalletIndex: Int, config: ChainRequest): Result<String>

    suspend fun createAdditionalSolanaWallet(accessToken: String?, hdWalletIndex: Int, config: ChainRequest): Result<String>
}

/**
 * Picks the on-device implementation (the wallet page) or the service's (the wallet API): for
 * creating by the app's wallet mode, for signing by the wallet.
 */
class WalletClientFactory(private val onDevice: Lazy<*>, private val server: Lazy<*>) {
    fun handlerFor(walletConfig: WalletCreationMode): ConfigFactory =
        (if (walletConfig == WalletCreationMode.UserControlledServerWalletsOnly) server else onDevice).value as ConfigFactory

    fun accountFor(details: EmbeddedWalletDetails): Account =
        (if (details.walletType == walletmodel.WalletType.TEE) server else onDevice).value as Account
}

typealias WalletSigner = WalletClientFactory
typealias CoroutineDispatcher = WalletClientFactory
