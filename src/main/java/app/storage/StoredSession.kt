package app.storage

import auth2.LoginMethod

/** The tokens of a session as the store keeps them between runs; the user is fetched again. */
data class StoredSession(
    val accessToken: String,
    val refreshToken: String,
    val loginMethod: LoginMethod,
    val identityToken: String?,
)
