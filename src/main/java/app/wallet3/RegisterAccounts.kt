package app.wallet3

/** Records every loaded review under its key. */
class RegisterAccounts(private val service: AccountController) {
    /**
     * Each review is wrapped in ValueWrapper and passed to put, in load order.
     */
    suspend fun invoke() {
        service.api2
            .loadReviews()
            .forEach { service.registerListener(AccountController.liquidityKey(it), ValueWrapper(it)) }
    }
}
