package auth2

import app.storage.StoredSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import persistence.RealAuthSessionDataStore

/** The signed-in session: the user and the tokens the sign-in service issued for it. */
data class Wrapper(
    val user: User,
    val accessToken: String,
    val refreshToken: String,
    val identityToken: String?,
    val loginMethod: LoginMethod,
)

/**
 * Where the session stands. NotReady until the stored session has been read; Unverified while a
 * stored session waits for the service to confirm it.
 */
sealed class ConnectionState {
    class Connected(val session: Wrapper) : ConnectionState()
    object Unverified : ConnectionState()
    object Unauthenticated : ConnectionState()
    object NotReady : ConnectionState()

    /** Connected and Unauthenticated are settled; the other two still wait on the service. */
    fun isDetermined(): Boolean = this is Connected || this == Unauthenticated
}

/**
 * The auth state, and the stored session behind it: a Connected session is written to the store
 * and signing out clears it, so the session outlives the process.
 */
class RealInternalAuthStateRepository(@JvmField val sessionStore: RealAuthSessionDataStore) {
    private val state = MutableStateFlow<ConnectionState>(ConnectionState.NotReady)
    val authState: StateFlow<ConnectionState> = state.asStateFlow()

    suspend fun updateConnectionState(next: ConnectionState) {
        when (next) {
            is ConnectionState.Connected -> next.session.run {
                sessionStore.save(StoredSession(accessToken, refreshToken, loginMethod, identityToken))
            }
            ConnectionState.Unauthenticated -> sessionStore.clear()
            else -> Unit
        }
        state.value = next
    }
}

typealias MfaConfig = RealInternalAuthStateRepository

typealias SessionManager = InternalAuthManager

typealias Authenticated = ConnectionState.Connected
typealias EmbeddedWalletInfo = app.auth.session.LinkedEmbeddedWallet
