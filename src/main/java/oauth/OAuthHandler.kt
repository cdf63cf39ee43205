/*
 * Migrates a signed-in user's wallets that are not yet on TEE: each is connected through the
 * wallet page connector, then a DelegateWallets request goes to the page. migrateWallets decides
 * whether anything is due. It then calls connectAndDelegate once for the primary embedded wallet
 * together with the non-imported wallets, and connectImportedWallets for each imported wallet
 * still off TEE. Both paths end in delegateWallets, which sends through MfaManager.execute, so a
 * request the page refuses for MFA waits for the second factor and is sent again. Every step
 * yields a Result<Unit>, and migrateWallets folds them into one WalletMigrationResult.
 */
package oauth

import app.auth.AuthException
import app.auth.session.LinkedEmbeddedWallet
import app.auth.session.ProfileTarget
import app.auth5.AuthWebController
import app.client.ClientUtils
import app.config.AppConfigRepository
import app.config.WalletCreationMode
import app.migration.WalletMigrationResult
import app.wallet4.ConnectResult
import app.wallet4.Error
import app.wallet4.IFrameRequest
import app.wallet4.IFrameRequestType
import app.wallet4.Success
import app.wallet4.WebviewWalletConnector
import auth2.ConnectionState
import auth2.RealInternalAuthStateRepository
import c5.Timestamp
import codec.Codec
import errors.requestError
import java.time.Clock
import java.util.Locale
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.Serializable
import logging.Logger
import logging.error
import walletmodel.WalletType
import walletutil.embeddedWallet
import walletutil.walletType

/** A wallet in a delegation request: its address, chain and HD index. */
@Serializable
class DelegatedWallet(val address: String, val chainType: String, val walletIndex: Int)

/** The delegation consent the page asks for: the user's token, the root wallet and the wallets delegated. */
@Serializable
class DelegateWalletsParams(val accessToken: String, val rootWallet: DelegatedWallet, val wallets: List<DelegatedWallet>)

/**
 * Moves the user's wallets to the service's enclave when the app makes server wallets only: each
 * wallet is connected through the wallet page, then delegated (a role of WalletMigrationHelper).
 */
class OAuthHandler(
    @JvmField val appConfigRepository: AppConfigRepository,
    @JvmField val logger: Logger,
    @JvmField val sessionState: RealInternalAuthStateRepository,
    @JvmField val authController: AuthWebController,
    @JvmField val webViewWalletConnector: WebviewWalletConnector,
    @JvmField val reporter: Codec,
) {
    /**
     * The primary wallet goes in as rootWallet and every wallet in wallets as a delegated entry.
     * The primary can be in both: connectImportedWallets passes each imported wallet as its own
     * root and its only entry.
     */
    suspend fun delegateWallets(userToken: String, primaryWallet: LinkedEmbeddedWallet, wallets: List<LinkedEmbeddedWallet>): Result<Unit> {
        val primaryEntry = delegated(primaryWallet)
        val entries = wallets.map { delegated(it) }
        logger.info(
            "WalletMigration: Delegating " + wallets.size + " wallets (imported: " + primaryWallet.imported + ")"
        )
        // A fresh random UUID names this request, lowercased with Locale.ROOT so the text does not
        // depend on the device locale.
        val requestId = UUID.randomUUID().toString().lowercase(Locale.ROOT)
        val action = IFrameRequestType.DelegateWallets
        val envelope = IFrameRequest(requestId, action, DelegateWalletsParams(userToken, primaryEntry, entries))
        val timeout = 60.seconds
        // Offline, nothing is sent and the outcome is a device_not_connected Error at once;
        // otherwise the page's answer decides the outcome.
        val outcome: ConnectResult = if (ClientUtils.isOffline(authController.networkState.current())) {
            Error("device_not_connected", "The device is not connected to the internet.")
        } else {
            val mfaManager = authController.mfaManagerLazy?.value
            // Without an MFA manager the request is never sent; requestError builds the failed
            // outcome for this action.
            if (mfaManager == null) {
                requestError(action, "mfa_manager_not_available", "MFA manager is not initialized. This should never happen.")
            } else {
                // execute first sends the envelope with the current MFA token. If the response
                // handler flags the answer as needing MFA, the call suspends until the factor is
                // passed or refused, then sends again; a refusal becomes the outcome through the
                // error mapper. The 60 second timeout goes to the request builder.
                mfaManager.execute(app.auth5.K_2(envelope, authController, timeout), app.auth5.ResponseHandler(authController, 5), app.auth5.MfaErrorMapper.MAPPER_5)
            }
        }
        // The page's Success becomes Result.success and its Error a failed Result with the page's
        // message, so callers only ever see a Result.
        return when (val result = outcome) {
            is Success -> {
                logger.info("WalletMigration: Successfully delegated wallets")
                Result.success(Unit)
            }
            is Error -> {
                logger.error("WalletMigration: Failed to delegate wallets - " + result.message)
                Result.failure(AuthException(result.message, 4))
            }
        }
    }

    suspend fun connectAndDelegate(userToken: String, primaryWallet: LinkedEmbeddedWallet, wallets: List<LinkedEmbeddedWallet>): Result<Unit> {
        // A failed connection stops here and its exception is returned unchanged; delegation only
        // runs once the connector has connected the embedded wallet.
        val connection = webViewWalletConnector.connectEmbeddedWallet()
        val error = connection.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        return delegateWallets(userToken, primaryWallet, wallets)
    }

    /**
     * Returns Skipped when there is nothing to do. That happens with no signed-in user, with
     * every wallet already on TEE, or with an app not configured for user-controlled server
     * wallets only. A failure to load the config returns Failed.
     */
    suspend fun migrateWallets(): WalletMigrationResult {
        val noMigration = WalletMigrationResult.Skipped
        logger.info("WalletMigration: Checking if migration is needed")
        // Only a Connected state carries the session whose access token and linked accounts the
        // migration uses; any other state skips migration.
        val authState = sessionState.authState.value
        if (authState !is ConnectionState.Connected) {
            logger.error("WalletMigration: No authenticated user found")
            return noMigration
        }
        val user = authState.session
        val wallets = user.user.linkedAccounts.filterIsInstance<LinkedEmbeddedWallet>()
        // partition splits by the imported flag into imported wallets and the rest; the rest are
        // the wallets delegated together with the primary.
        val (importedWallets, embeddedWallets) = wallets.partition { it.imported }
        val primaryWallet = user.user.linkedAccounts.embeddedWallet()
        // A missing primary embedded wallet counts as already on TEE, so an account with only
        // imported wallets is judged by those alone. all() on an empty list is true, so an account
        // with no imported wallets counts as on TEE too.
        val embeddedOnTee = primaryWallet == null || primaryWallet.walletType() == WalletType.TEE
        val importedOnTee = importedWallets.all { it.walletType() == WalletType.TEE }
        if (embeddedOnTee && importedOnTee) {
            logger.info("WalletMigration: No wallets to migrate, skipping")
            return noMigration
        }
        // The config is loaded only after the wallet check, so a user with nothing to migrate
        // never triggers the load.
        val configResult = appConfigRepository.getAppConfig()
        val configError = configResult.exceptionOrNull()
        if (configError != null) {
            logger.error("WalletMigration: Failed to load app config - " + configError.message)
            val error = AuthException("Failed to load app config, unable to determine app's execution environment", false)
            return WalletMigrationResult.Failed(error)
        }
        // Any wallet creation mode other than UserControlledServerWalletsOnly skips migration,
        // even when wallets are off TEE.
        if (configResult.getOrThrow().walletConfig != WalletCreationMode.UserControlledServerWalletsOnly) {
            logger.info("WalletMigration: App not configured for TEE stack, skipping")
            return noMigration
        }
        Timestamp(Clock.systemUTC().instant()).epochMillis()
        logger.info("WalletMigration: Starting migration for user " + user.user.id)
        logger.info(
            "WalletMigration: Found " + embeddedWallets.size + " embedded wallets and " + importedWallets.size +
                " imported wallets to migrate"
        )
        val results = ArrayList<Result<Unit>>()
        val userToken = user.accessToken
        // The primary wallet and all non-imported wallets go out in one request, so they add a
        // single Result between them.
        if (!embeddedOnTee && primaryWallet != null) {
            results.add(connectAndDelegate(userToken, primaryWallet, embeddedWallets))
        }
        if (!importedOnTee) {
            // Each imported wallet still off TEE gets its own connect and delegate and so its own
            // Result. For example, three imported wallets with one already on TEE add two Results.
            val pending = ArrayList<LinkedEmbeddedWallet>()
            for (wallet in importedWallets) {
                if (wallet.walletType() != WalletType.TEE) {
                    pending.add(wallet)
                }
            }
            results.addAll(connectImportedWallets(userToken, pending))
        }
        val successCount = results.count { it.isSuccess }
        val failureCount = results.count { it.isFailure }
        // If all results failed, Failed is returned. Partial success returns CompletedWithError,
        // and no failures returns Completed. For example, 2 successes and 1 failure give "2
        // wallet(s) migrated to TEE, 1 failed" and CompletedWithError.
        if (failureCount > 0) {
            val summary = "$successCount wallet(s) migrated to TEE, $failureCount failed"
            logger.error("WalletMigration: " + summary)
            val error = AuthException(summary, 4)
            val message = error.message ?: error.toString()
            Timestamp(Clock.systemUTC().instant()).epochMillis()
            mapOf("error" to message, "success-count" to successCount.toString())
            if (successCount == 0) {
                return WalletMigrationResult.Failed(error)
            }
            return WalletMigrationResult.CompletedWithError(error)
        }
        logger.info("WalletMigration: Migration completed successfully")
        Timestamp(Clock.systemUTC().instant()).epochMillis()
        return WalletMigrationResult.Completed
    }

    /**
     * Wallets are handled one at a time in list order. A connection failure is recorded as a
     * failed Result carrying the connector's message, and the loop moves on, so one bad wallet
     * does not stop the rest.
     */
    suspend fun connectImportedWallets(userToken: String, wallets: ArrayList<LinkedEmbeddedWallet>): List<Result<Unit>> {
        val results = ArrayList<Result<Unit>>()
        val iterator = wallets.iterator()
        while (iterator.hasNext()) {
            val wallet = iterator.next()
            val connection = webViewWalletConnector.connectWallet(wallet)
            val error = connection.exceptionOrNull()
            if (error != null) {
                results.add(Result.failure(AuthException("Failed to connect imported wallet: " + error.message, 4)))
                continue
            }
            results.add(delegateWallets(userToken, wallet, listOf(wallet)))
        }
        return results
    }


    /** A wallet as the delegation request names it. */
    private fun delegated(wallet: LinkedEmbeddedWallet) =
        DelegatedWallet(wallet.address, if (wallet is ProfileTarget) "solana" else "ethereum", wallet.walletIndex)
}
