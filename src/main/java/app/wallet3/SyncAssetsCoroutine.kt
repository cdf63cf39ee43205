package app.wallet3

suspend fun syncAssets(account: AccountController) {
    // Queues one ReservedItem per reserved asset, keyed by keyForReserved.
    for (asset in account.launchService.listReviews()) {
        account.registerListener(AccountController.reservedKey(asset), ReservedItem(asset))
    }
}
