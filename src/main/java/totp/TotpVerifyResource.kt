package totp

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** Verifies an authenticator (TOTP) code for an MFA token. */
@Serializable
@Resource(TotpVerifyResource.PATH)
object TotpVerifyResource {
    const val PATH = "mfa/totp/verify"
}
