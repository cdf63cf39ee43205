/*
 * Loads candles for the selected pool, or does nothing when none is selected.
 */
package app.wallet3

suspend fun restoreSession(owner: WalletViewModel) {
    owner.findSelectedPool()?.let { owner.loadCandles(it) }
}
