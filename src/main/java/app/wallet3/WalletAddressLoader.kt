/*
 * Loads the signed-in account's id and session token as a NativeIdentity, and throws
 * WalletException when there is no session.
 */
package app.wallet3

internal class WalletAddressLoader(
    private val transactionService: SignInClient
) {
    suspend fun load(): NativeIdentity {
        // Captured before both fetches, then handed to requireSameUser after them.
        val version = transactionService.requestCounter.get()
        val account = transactionService.sessionApi.fetchSession()
            ?: throw WalletException("Sign in to use your account.")
        val sessionToken = account.fetchSessionToken().getOrThrow()
        transactionService.requireSameUser(account.accountId(), version)
        return NativeIdentity(account.accountId(), sessionToken)
    }
}
