package smsmfa

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** Sends an SMS code to the user's enrolled phone. */
@Serializable
@Resource(SmsMfaInitResource.PATH)
object SmsMfaInitResource {
    const val PATH = "mfa/passwordless_sms/init"
}

/** Verifies the SMS code for an MFA token. */
@Serializable
@Resource(SmsMfaVerifyResource.PATH)
object SmsMfaVerifyResource {
    const val PATH = "mfa/passwordless_sms/verify"
}
