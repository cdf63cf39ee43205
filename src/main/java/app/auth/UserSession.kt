package app.auth

import app.wallet.sign.WalletAccount as SolanaWallet
import mfa.MfaFlows
import walletsession.WalletSession

/** The signed-in user as the app sees it: id, linked accounts, wallets, second factors and signing. */
interface UserSession {
    fun accountId(): String

    fun linkedAccounts(): List<WalletAccount>

    /** The second factors the user enrolled (wallet actions need one of them passed). */
    fun walletVerifications(): List<*>

    fun evmWallets(): List<WalletSession>

    fun solanaWallets(): List<SolanaWallet>

    suspend fun createEvmWallet(allowAdditional: Boolean): Result<String>

    suspend fun createSolanaWallet(allowAdditional: Boolean): Result<String>

    /** Reads the user again from the service. */
    suspend fun refresh(): Result<Unit>

    /** The session's access token, renewed first when it is within a minute of its expiry. */
    suspend fun fetchSessionToken(): Result<String>

    /** Signs [payload] with the user signer; the signature is base64 DER. */
    suspend fun sign(payload: ByteArray): Result<String>

    val mfa: MfaFlows
}

typealias WalletConnection = services.AuthServices
typealias ActiveWalletResolver = services.AuthServices
