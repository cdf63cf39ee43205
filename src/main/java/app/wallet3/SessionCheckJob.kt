/*
 * Calls fetchNativeTransferEnabled on the controller's api2 and discards the result.
 */
package app.wallet3

internal class SessionCheckJob(private val host: AccountController) {
    suspend fun run() {
        host.api2.fetchNativeTransferEnabled()
    }
}
