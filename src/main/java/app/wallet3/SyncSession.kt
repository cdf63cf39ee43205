/*
 * Loads the account config and then the pools, one after the other.
 */
package app.wallet3

class SyncSession(private val session: TerminalViewModel) {

    suspend fun invoke() {
        session.loadAccountConfig()
        session.loadPools()
    }
}
