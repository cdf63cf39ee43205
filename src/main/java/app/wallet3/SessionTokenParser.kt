package app.wallet3

import app.auth.AuthState

/** Told each time the signed-in state changes. */
fun interface AuthStateListener {
    fun onAuthStateChanged(authState: AuthState)

    /** Told when a wallet request waits for the user's second factor, with the factors the user enrolled. */
    fun onMfaRequired(methods: List<String>) {}
}

/** The SDK's settings: the app id, the app client id and the auth-state listener. */
class SessionTokenParser(val appId: String, val clientId: String, val listener: AuthStateListener)
