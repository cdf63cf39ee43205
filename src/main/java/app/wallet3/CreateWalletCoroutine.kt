/*
 * Creates a wallet on the selected network, through createNearWallet for Near or otherwise through
 * a sign-in task keyed by the network, then syncs account and balances.
 */
package app.wallet3

import app.wallet3.TerminalViewModel.Companion.createNearWallet

suspend fun createWallet(owner: WalletViewModel) {
    if (owner.uiState.value.network == Network.Near) owner.createNearWallet()
    else {
        // Without a sign-in client this throws before any sync happens.
        val signIn = owner.app.signInClient ?: throw PublicMessageException("Sign in to create a wallet.")
        val networkKey = walletNetwork(owner.uiState.value.network)
        signIn.runWithErrorMessage("The wallet could not be created. Try again.") { owner.runWalletSignInTask(skipFinalRefresh = false, networkKey) }
    }
    owner.syncAccountAndBalances()
}
