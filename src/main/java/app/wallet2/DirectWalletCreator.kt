/*
 * Creates Ethereum and Solana wallets by sending a WalletRequest straight to the AuthFlow client,
 * with no embedded-wallet connection or MFA step. Each of the four methods builds a request that
 * carries only the account type and calls createWallet. It then maps the reply down to its value,
 * logs that value on success and returns the same Result.
 */
package app.wallet2

import logging.Logger
import app.rpc.AccountState
import app.rpc.ChainRequest
import client.AuthFlow
import model.WalletRequest

class DirectWalletCreator(
    val walletClient: AuthFlow,
    val logger: Logger,
) : ConfigFactory {
    override suspend fun createAdditionalEthereumWallet(
        accessToken: String?,
        hdWalletIndex: Int,
        config: ChainRequest
    ): Result<String> {
        val request = WalletRequest(
            accountType = AccountState.Ethereum,
        )

        // map only transforms a success, so any failure from createWallet reaches the caller
        // unchanged and the log line below is skipped.
        val wallet = walletClient.createWallet(request, accessToken).map { it.value }
        // onSuccess returns the Result it was called on, so logging never alters what the caller
        // receives.
        wallet.onSuccess { logger.log("Wallet API: Successfully created Ethereum wallet with address: $it.") }
        return wallet
    }

    override suspend fun createEthereumWallet(
        user: String,
        header: String?
    ): Result<String> {
        val request = WalletRequest(
            accountType = AccountState.Ethereum,
        )

        // The second argument to createWallet here is the user string, while the additional-wallet
        // methods pass the access token in that position.
        val wallet = walletClient.createWallet(request, user).map { it.value }
        wallet.onSuccess { logger.log("Wallet API: Successfully created Ethereum wallet with address: $it.") }
        return wallet
    }

    override suspend fun createAdditionalSolanaWallet(
        accessToken: String?,
        hdWalletIndex: Int,
        config: ChainRequest
    ): Result<String> {
        val request = WalletRequest(
            accountType = AccountState.Solana,
        )

        val wallet = walletClient.createWallet(request, accessToken).map { it.value }
        wallet.onSuccess { logger.log("Wallet API: Successfully created Solana wallet with address: $it.") }
        return wallet
    }

    override suspend fun createSolanaWallet(
        user: String,
        header: String?
    ): Result<String> {
        val request = WalletRequest(
            accountType = AccountState.Solana,
        )

        val wallet = walletClient.createWallet(request, user).map { it.value }
        wallet.onSuccess { logger.log("Wallet API: Successfully created Solana wallet with address: $it.") }
        return wallet
    }

}
