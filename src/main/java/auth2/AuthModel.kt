package auth2

import app.auth.session.PrivyUserResponse

/** How the session was made; a refresh keeps it. CustomAccessToken is the name the authenticate role gives Custom. */
enum class LoginMethod {
    Custom, Email, Oauth;

    companion object {
        @JvmField
        val CustomAccessToken = Custom
    }
}

/** The signed-in user as the service describes it: id, linked accounts and second factors. */
class User(val id: String, val linkedAccounts: List<*>, val mfaMethods: List<*>) {
    companion object {
        @JvmStatic
        fun from(response: PrivyUserResponse) = User(response.id, response.linkedAccounts, response.mfaMethods)
    }
}

typealias ConnectResult = User
