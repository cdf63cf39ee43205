package oauth

import kotlinx.serialization.Serializable

/** The OAuth providers, in the order the init request's provider names follow. */
enum class OAuthProvider { Google, Twitter, Discord, Telegram }

class OAuthInitRequest(val provider: OAuthProvider, val redirectTo: String, val codeChallenge: String, val stateCode: String)

@Serializable
class OAuthInitResponse(val authUrl: String)

typealias OAuthRequest = OAuthInitRequest

/** The code and state the provider's redirect carries. */
class OAuthRedirectParams(val code: String, val state: String)

/** A checked redirect: the provider, its code, and the verifier and state this flow sent. */
class OAuthResultHolder(val provider: OAuthProvider, val authorizationCode: String, val codeVerifier: String, val stateCode: String)

/** Hands the redirect the redirect activity receives to the flow waiting for it (the latest one wins). */
object OAuthRedirectReceiver {
    private val redirects = kotlinx.coroutines.channels.Channel<Result<String>>(kotlinx.coroutines.channels.Channel.CONFLATED)

    /** Waits for the next redirect URL (a failure when the user closed the page instead). */
    suspend fun awaitRedirect(): Result<String> = redirects.receive()

    fun deliver(result: Result<String>) {
        redirects.trySend(result)
    }
}
