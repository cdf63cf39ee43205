package oauth

import kotlinx.serialization.Serializable

/** The OAuth providers, in the order the init request's provider names follow. */
enum class OAuthProvider { Google, Twitter, Discord, Telegram }

class OAuthInitRequest(val provider: OAuthProvider, val redirectTo: String, val codeChallenge: String, val stateCode: String)

@Serializable
class OAuthInitResponse(val authUrl: String)
