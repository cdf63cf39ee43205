package mfa

import kotlinx.serialization.Serializable

/** A second-factor code the user typed. */
@Serializable
class MfaCodeRequest(val code: String)

/** The MFA token the service issues once a factor is passed. */
@Serializable
class MfaTokenResponse(val token: String)
