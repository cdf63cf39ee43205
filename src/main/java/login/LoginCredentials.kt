package login

import auth2.User

/** What a user signs in with; the subclass picks the authenticate route and the login method. */
sealed class LoginCredentials

class CustomJwtCredentials(val token: String) : LoginCredentials()

class PasswordlessCredentials(val email: String, val code: String) : LoginCredentials()

class OAuthCredentials(val provider: oauth.OAuthProvider, val authorizationCode: String, val codeVerifier: String, val stateCode: String) : LoginCredentials()

/** The user users/me returned, with the identity token that came with it. */
class CurrentUser(val user: User, val identityToken: String?)
