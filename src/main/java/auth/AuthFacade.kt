/*
 * Exposes the signed-in user through the UserSession interface by reading the connected session
 * from the auth manager's state store. Wallet lists are rebuilt on each call from the user's
 * linked accounts, and each chain's entries go to that chain's wallet factory adapter. Wallet
 * creation goes to the embedded wallet service and, on success, reads the user again so later
 * reads see the new wallet. Members that read the session getter throw when the user is not
 * connected, so they must run only after sign-in.
 */
package auth

import app.auth.UserSession
import app.auth.WalletAccount
import app.auth.session.ClientFactory
import app.auth.session.LinkedEmbeddedWallet
import app.auth.session.ProfileTarget
import app.auth.session.RpcUrlPair
import app.auth.toWalletAccount
import app.crypto.NativeUserSigner
import app.rpc.EmbeddedWalletDetails
import app.rpc.EmbeddedWalletService
import app.rpc.WalletKeys
import app.wallet.sign.WalletAccount as SolanaWallet
import auth2.ConnectionState
import auth2.InternalAuthManager
import auth2.Wrapper
import logging.Logger
import mfa.MfaFlows
import oauth.OAuthHandler
import sessionadapter.WalletFactoryAdapter
import walletsession.WalletSession
import walletutil.embeddedWallet
import walletutil.toWalletConfig
import walletutil.walletType

/**
 * The signed-in user (UserSession) over the SDK's services: read from the current session, with
 * wallets built per linked embedded wallet and created through the wallet service.
 */
class AuthFacade(
    private val authManager: InternalAuthManager,
    private val ethereumWallets: WalletFactoryAdapter,
    private val solanaWallets: WalletFactoryAdapter,
    private val walletManager: EmbeddedWalletService,
    @Suppress("unused") private val migration: OAuthHandler,
    private val logger: Logger,
    private val mfaFlows: Lazy<MfaFlows>,
    private val signer: Lazy<NativeUserSigner>,
    @Suppress("unused") private val defaults: Lazy<*>,
) : UserSession {
    /**
     * The state is read again on every access, so sign-out takes effect at once. Any state other
     * than Connected throws AuthStateException.
     */
    private val session: Wrapper
        get() = (authManager.stateStore.authState.value as? ConnectionState.Connected)?.session
            ?: throw app.auth.AuthStateException("The user is not signed in.")

    override fun accountId(): String = session.user.id

    /**
     * The token comes from the session that withValidSession passes in, not from the session
     * getter above.
     */
    override suspend fun fetchSessionToken(): Result<String> = authManager.withValidSession { Result.success(it.accessToken) }

    /**
     * Linked accounts that are not RpcUrlPair are dropped.
     */
    override fun linkedAccounts(): List<WalletAccount> =
        session.user.linkedAccounts.mapNotNull { (it as? RpcUrlPair)?.toWalletAccount() }

    override fun walletVerifications(): List<*> = session.user.mfaMethods

    override fun evmWallets(): List<WalletSession> =
        detailsOf<ClientFactory>("ethereum").map { ethereumWallets(it) as WalletSession }

    override fun solanaWallets(): List<SolanaWallet> =
        detailsOf<ProfileTarget>("solana").map { solanaWallets(it) as SolanaWallet }

    /**
     * hasWallet is computed before create runs, from whether any linked account is a
     * ClientFactory. With none, the first wallet is made from the access token and allowAdditional
     * is not used.
     */
    override suspend fun createEvmWallet(allowAdditional: Boolean): Result<String> =
        createWallet(session.user.linkedAccounts.any { it is ClientFactory }) { hasWallet ->
            if (hasWallet) walletManager.initEthereumWallet(allowAdditional)
            else walletManager.runWithConfigA(session.accessToken, null).map { it as String }
        }

    /**
     * This takes the same split as createEvmWallet, keyed on ProfileTarget accounts instead.
     */
    override suspend fun createSolanaWallet(allowAdditional: Boolean): Result<String> =
        createWallet(session.user.linkedAccounts.any { it is ProfileTarget }) { hasWallet ->
            if (hasWallet) walletManager.initSolanaWallet(allowAdditional)
            else walletManager.runWithConfigB(session.accessToken, null).map { it as String }
        }

    /**
     * The refreshed user is discarded, and only success or failure is returned.
     */
    override suspend fun refresh(): Result<Unit> = authManager.refreshUser().map { }

    override suspend fun sign(payload: ByteArray): Result<String> = signer.value.signPayload(payload)

    override val mfa: MfaFlows
        get() = mfaFlows.value

    /**
     * A user's first wallet on a chain is made from the access token, later ones on that chain from
     * the first; the user is read again after.
     */
    private suspend fun createWallet(hasWallet: Boolean, create: suspend (Boolean) -> Result<String>): Result<String> {
        val result = create(hasWallet)
        result.onSuccess { address -> logger.info("Created wallet $address") }
        if (result.isSuccess) {
            // Its result is not checked, so a failed refresh still returns the successful creation
            // result.
            authManager.refreshUser()
        }
        return result
    }

    private inline fun <reified T : LinkedEmbeddedWallet> detailsOf(chainType: String): List<EmbeddedWalletDetails> {
        val accounts = session.user.linkedAccounts
        // Without a root embedded wallet, no wallets are listed for either chain, even when
        // chain-specific accounts are linked.
        val root = accounts.embeddedWallet() ?: return emptyList()
        // Each wallet's entropy identifiers come from the root wallet through toWalletConfig.
        return accounts.filterIsInstance<T>().map { wallet ->
            val keys = wallet.toWalletConfig(root)
            EmbeddedWalletDetails(
                wallet.id, wallet.address, wallet.chainId, chainType, wallet.walletIndex,
                WalletKeys(keys.entropyId, keys.entropyIdVerifier), wallet.walletType(),
            )
        }
    }
}
