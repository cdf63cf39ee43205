/*
 * Emits the key-export URL for the given wallet to externalLinks.
 */
package app.wallet3

suspend fun exportWallet(owner: WalletViewModel, target: WalletUi) {
        owner.externalLinks.emit(owner.accountFormStore.buildKeyUrl(KeyOperation.EXPORT, target.network, target.id))
    }
