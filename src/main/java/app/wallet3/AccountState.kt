package app.wallet3

/**
 * The signed-in account the app's service calls are made for, and where its session token comes
 * from. The API client reads it both as the account (account.id) and as its state (state.userId,
 * state.sessionProvider).
 */
class AccountState {
    @JvmField
    @Volatile
    var account: Account = Account(null)

    @Volatile
    var sessionProvider: SessionProvider? = null

    val state: AccountState get() = this

    val userId: String? get() = account.id

    class Account(@JvmField val id: String?)

    /** Hands out the current session of the signed-in account: its subject and access token. */
    fun interface SessionProvider {
        suspend fun currentToken(): NativeIdentity
    }
}
