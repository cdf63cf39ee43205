package app.wallet3

/**
 * Loads transfers and tracks each of them.
 */
class RefreshTransfers(private val service: AccountController) {
    suspend fun invoke() {
        // Transfers are tracked one at a time, in fetched order.
        service.clock.listNativeCrosschain().forEach { service.scheduleCrossChecks(it) }
    }
}
