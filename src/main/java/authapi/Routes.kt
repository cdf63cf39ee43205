package authapi

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

// The sign-in service's paths, relative to its base address.

@Serializable
@Resource("sessions/logout")
object LogoutRoute

@Serializable
@Resource("sessions")
object RefreshSessionRoute

@Serializable
@Resource("users/me")
object CurrentUserRoute

@Serializable
@Resource("oauth/init")
object OAuthInitRoute

@Serializable
@Resource("passwordless/init")
class PasswordlessInitRoute

/** type is the login kind: custom_jwt_account, passwordless or oauth. */
@Serializable
@Resource("{type}/authenticate")
class AuthenticateRoute(val type: String)

@Serializable
class OtpInitResponse(val success: Boolean)
