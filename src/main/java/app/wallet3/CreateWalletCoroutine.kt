package app.wallet3

suspend fun createWallet(owner: WalletViewModel) {
    // NEAR skips the sign-in requirement; both paths then resync account and balances.
    if (owner.ui.value.network == Network.Near) owner.createNearWallet()
    else {
        val signIn = owner.app.signIn ?: throw PublicMessageException("Sign in to create a wallet.")
        val networkKey = walletNetwork(owner.ui.value.network)
        signIn.runWithErrorMessage("The wallet could not be created. Try again.") { runWalletSignInTask(createNew = false, networkKey) }
    }
    owner.syncAccountAndBalances()
}
