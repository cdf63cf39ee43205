package app.auth5

import kotlinx.serialization.Serializable

/** An additional wallet derived from the user's root wallet (entropy id and its verifier) at an HD index. */
@Serializable
class CreateAdditionalParams(
    val hdWalletIndex: Int,
    val chainType: String,
    val accessToken: String?,
    val entropyId: String,
    val entropyIdVerifier: String,
)
