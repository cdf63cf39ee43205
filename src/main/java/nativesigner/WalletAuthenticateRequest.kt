package nativesigner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks the wallet API for the user signer's key, sealed to [recipientPublicKey] with HPKE. */
@Serializable
class WalletAuthenticateRequest(
    @SerialName("user_jwt") val userJwt: String,
    @SerialName("recipient_public_key") val recipientPublicKey: String,
    @SerialName("encryption_type") val encryptionType: String = "HPKE",
)
