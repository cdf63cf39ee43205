package app.migration

/** How moving the user's wallets after sign-in ended. */
sealed class WalletMigrationResult {
    object Completed : WalletMigrationResult()
    class CompletedWithError(val error: Throwable) : WalletMigrationResult()
    object Skipped : WalletMigrationResult()
    class Failed(val error: Throwable) : WalletMigrationResult()
}
