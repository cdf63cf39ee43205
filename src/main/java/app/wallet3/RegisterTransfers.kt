package app.wallet3

/**
 * Records every loaded transfer under its key.
 */
class RegisterTransfers(private val service: AccountController) {
    /**
     * Each transfer is wrapped in TransferItem and stored under transferKey, in load order.
     */
    suspend fun invoke() {
        service.clock
            .listNativeTransfers()
            .forEach { service.registerListener(AccountController.transferKey(it), TransferItem(it)) }
    }
}
