package app.session

import auth2.LoginMethod
import auth2.User

/** What the service told the client to do with the session after a sign-in or refresh. */
sealed class AuthResultAction {
    object Clear : AuthResultAction()

    /** Keep the session, replacing only the tokens that came back. */
    class Update(val accessToken: String?, val refreshToken: String?, val identityToken: String?) : AuthResultAction()

    class Set(val tokens: AuthTokens) : AuthResultAction()
}

class AuthTokens(val accessToken: String, val refreshToken: String, val identityToken: String?)

/** An authenticate or refresh answer: the user (null when the service sent none), the action and how the user signed in. */
class AuthResultSource(val user: User?, val action: AuthResultAction, val loginMethod: LoginMethod)
