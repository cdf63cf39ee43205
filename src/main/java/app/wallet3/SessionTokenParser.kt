package app.wallet3

import app.auth.AuthState

/** Told each time the signed-in state changes. */
fun interface AuthStateListener {
    fun onAuthStateChanged(authState: AuthState)
}

/** The SDK's settings: the app id, the app client id and the auth-state listener. */
class SessionTokenParser(val appId: String, val clientId: String, val listener: AuthStateListener)
