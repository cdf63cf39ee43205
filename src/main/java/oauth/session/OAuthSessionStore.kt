package oauth.session

import android.content.Intent
import api.AuthApi
import app.network.ResultUtils
import io.ktor.http.Url
import oauth.OAuthInitResponse
import auth2.SessionManager
import app.auth.AuthException
import core.OAuthLoginParams
import logging.error as logError
import io.privy.sdk.oAuth.PrivyRedirectActivity
import java.security.MessageDigest
import java.security.SecureRandom
import logging.Logger
import oauth.OAuthProvider
import oauth.OAuthRedirectParams
import oauth.OAuthRedirectReceiver
import oauth.OAuthRequest
import oauth.OAuthResultHolder
import pkce.Codec
import redirect.Session

/**
 * The OAuth sign-in flow (PKCE): the redirect activity opens the provider's page, the redirect
 * is checked against the state sent, and the code completes the sign-in.
 */
class OAuthSessionStore {
    /**
     * The five slots hold the constructor's arguments: the context holder, the PKCE helper, the
     * auth API, the auth manager and the log.
     */
    @JvmField
    var oAuthHandler: Any? = null

    @JvmField
    var pkceHelper: Any? = null

    @JvmField
    var apiClient: Any? = null

    @JvmField
    var internalAuthManager: Any? = null

    @JvmField
    var logger: Any? = null

    /**
     * Creates the OAuth flow.
     *
     * @param oAuthHandler Provides the context used to launch the OAuth browser.
     * @param pkceHelper PKCE helper.
     * @param apiClient API client used to initiate OAuth.
     * @param internalAuthManager Completes authentication with the validated OAuth parameters.
     * @param logger Logger for the OAuth flow.
     */
    constructor(
        oAuthHandler: Session,
        pkceHelper: Codec,
        apiClient: AuthApi?,
        internalAuthManager: SessionManager,
        logger: Logger?,
    ) {
        this.oAuthHandler = oAuthHandler
        this.pkceHelper = pkceHelper
        this.apiClient = apiClient
        this.internalAuthManager = internalAuthManager
        this.logger = logger
    }

    /**
     * Runs the OAuth flow up to a validated redirect.
     *
     * Generates the PKCE values and the state, launches the browser for user
     * authentication, and validates the redirect parameters.
     *
     * @param provider The OAuth provider to authenticate with.
     * @param appUrlScheme The app's URL scheme for the OAuth redirect callback.
     * @return [Result] containing [OAuthResultHolder] on success, or an exception on failure.
     */
    suspend fun startOAuth(
        provider: OAuthProvider,
        appUrlScheme: String,
    ): Result<OAuthResultHolder> {
        // An empty scheme fails before any random values are drawn or any request is made.
        if (appUrlScheme.length == 0) {
            (logger as Logger).logError("OAuth failed: App URL scheme not provided")
            return Result.failure(AuthException("App URL scheme must be provided", 0, false))
        }

        // 32 random bytes encode to a 43-character base64url verifier without padding, the
        // shortest length PKCE allows.
        val verifierBytes = ByteArray(32)
        SecureRandom().nextBytes(verifierBytes)
        val codeVerifier = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(verifierBytes)
        val digest = MessageDigest.getInstance("SHA-256")
        // The challenge is the SHA-256 of the verifier's text, not of the raw random bytes, as
        // S256 requires. Its 32-byte digest also encodes to 43 characters.
        val challengeBytes = digest.digest(codeVerifier.toByteArray(Charsets.UTF_8))
        val codeChallenge = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(challengeBytes)
        // The state is drawn separately from the verifier, so the state that travels in the URL
        // reveals nothing about the verifier.
        val stateBytes = ByteArray(32)
        SecureRandom().nextBytes(stateBytes)
        val state = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(stateBytes)

        // The cause of the launch failure is dropped here and replaced by a generic exception.
        if (launchBrowser(provider, appUrlScheme, codeChallenge, state).isFailure) {
            (logger as Logger).logError("Failed to launch OAuth browser")
            return Result.failure(
                AuthException("Failed to launch OAuth browser", 0, false),
            )
        }

        val redirectResult = OAuthRedirectReceiver.awaitRedirect()
        val error = redirectResult.exceptionOrNull()
        if (error == null) {
            val redirectUrl = redirectResult.getOrThrow()
            var redirectParams: OAuthRedirectParams? = null
            // An empty redirect URL leaves the parameters null and is reported as missing
            // parameters.
            if (redirectUrl.length != 0) {
                try {
                    val query = Url(redirectUrl).parameters
                    val code = query["privy_oauth_code"]
                    val returnedState = query["privy_oauth_state"]
                    if (code != null && returnedState != null) {
                        redirectParams = OAuthRedirectParams(code, returnedState)
                    }
                } catch (e: Exception) {
                    // An unparseable redirect is treated as one without parameters
                }
            }
            val log = logger as Logger
            if (redirectParams == null) {
                log.logError("OAuth redirect missing required parameters")
                return Result.failure(AuthException("Invalid OAuth redirect - missing required parameters", 0, false))
            }
            val returnedState = redirectParams.state
            // A redirect whose state differs from the one generated for this call is rejected, so
            // a code from another flow is never accepted.
            if (returnedState != state) {
                log.logError("OAuth state mismatch")
                return Result.failure(AuthException("OAuth state mismatch", 0, false))
            }
            return Result.success(
                OAuthResultHolder(
                    provider,
                    redirectParams.code,
                    codeVerifier,
                    returnedState,
                ),
            )
        }
        // A failure from waiting for the redirect is passed on unchanged.
        return Result.failure(error)
    }

    /**
     * Completes the OAuth authentication flow by handing the authorization code to the [SessionManager].
     *
     * @param provider The OAuth provider to authenticate with.
     * @param appUrlScheme The app's URL scheme for redirect handling.
     * @return The result of the [SessionManager], or the failure of the OAuth flow.
     */
    suspend fun completeOAuth(
        provider: OAuthProvider,
        appUrlScheme: String,
    ): Result<auth2.Wrapper> {
        val oAuthResult = startOAuth(provider, appUrlScheme)
        val error = oAuthResult.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        val oAuthTokens = oAuthResult.getOrThrow()

        (logger as Logger).info("OAuth redirect validated, completing authentication")
        val authParams =
            OAuthLoginParams(
                oAuthTokens.provider,
                oAuthTokens.authorizationCode,
                oAuthTokens.codeVerifier,
                oAuthTokens.stateCode,
            )

        // The verifier goes with the code so the code exchange can be checked against the
        // challenge sent earlier.
        return (internalAuthManager as SessionManager).loginWithUser(authParams)
    }

    /**
     * Launches the browser for OAuth authentication.
     *
     * @param provider The OAuth provider.
     * @param appUrlScheme The app's URL scheme for redirect.
     * @param codeChallenge The S256 code challenge.
     * @param state The OAuth state parameter.
     * @return Success once the browser was started, or the failure of the OAuth init request.
     */
    suspend fun launchBrowser(
        provider: OAuthProvider,
        appUrlScheme: String,
        codeChallenge: String,
        state: String,
    ): Result<Unit> {
        val redirectUrl = if (!appUrlScheme.contains("://", false)) appUrlScheme + "://" else appUrlScheme
        val request = OAuthRequest(provider, redirectUrl, codeChallenge, state)
        val initResult = ResultUtils.toResult<OAuthInitResponse>((apiClient as AuthApi).initOAuth(request))
        val error = initResult.exceptionOrNull()
        if (error == null) {
            val authUrl = initResult.getOrThrow().authUrl
            val handler = oAuthHandler as Session
            val context = handler.context
            val intent = Intent(context, PrivyRedirectActivity::class.java)
            // NEW_TASK lets the activity start from a context that is not an Activity. Android
            // requires the flag in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", authUrl)
            // Only the Telegram provider is opened in a web view.
            intent.putExtra("useWebView", provider == OAuthProvider.Telegram)
            context.startActivity(intent)
            return Result.success(Unit)
        }
        return Result.failure(error)
    }

}
