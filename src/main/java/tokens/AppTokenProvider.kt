package tokens

/** The app's own sign-in token, handed to the wallet page; null when the app signs in with the service alone. */
fun interface AppTokenProvider {
    suspend fun getToken(): String?
}
