package mfa

import app.wallet4.ConnectResult
import app.auth.session.PasskeyMfaMethod
import app.auth.session.TotpMfaMethod
import app.auth.session.ProgramClient as SmsMfaMethod
import auth2.ConnectionState
import auth2.InternalAuthManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import mfastorage.MfaTokenRepository
import x4.BlockedAction

/**
 * Runs wallet-page requests that may need the user's second factor. A request the page refuses
 * with an MFA-recoverable error waits as a blocked action until the user passes the factor (or
 * gives up), then runs again with the new MFA token.
 */
class MfaManager(
    @JvmField val config: MfaStore?,
    @JvmField val logger: Logger,
    private val authManager: Lazy<InternalAuthManager>,
    private val tokenRepository: Lazy<MfaTokenRepository>,
) {
    /** Resumed all at once by JwtParser.resumeBlockedActions when the factor is passed or refused. */
    @JvmField
    val blockedActions = ArrayList<BlockedAction>()

    /**
     * [requestBuilder] sends the request with the current MFA token; [responseHandler] says (true)
     * whether its answer asks for the factor; [error] turns a refused or failed factor into the
     * answer (the code's ResponseHandler and MfaErrorMapper).
     */
    suspend fun execute(
        requestBuilder: suspend (String) -> ConnectResult,
        responseHandler: (ConnectResult) -> Any?,
        error: (Throwable) -> Any?,
    ): ConnectResult {
        val first = requestBuilder(tokenRepository.value.currentToken().orEmpty())
        if (responseHandler(first) != true) {
            return first
        }
        logger.info("MFA required - blocking the action until verification")
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                blockedActions.add(BlockedAction(continuation))
                config?.onMfaRequired(enrolledFactors())
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            return error(failure) as ConnectResult
        }
        return requestBuilder(tokenRepository.value.currentToken().orEmpty())
    }

    /** The names of the second factors the signed-in user enrolled (totp, sms, passkey). */
    private fun enrolledFactors(): List<String> =
        (authManager.value.stateStore.authState.value as? ConnectionState.Connected)?.session?.user?.mfaMethods.orEmpty().mapNotNull {
            when (it) {
                is TotpMfaMethod -> "totp"
                is SmsMfaMethod -> "sms"
                is PasskeyMfaMethod -> "passkey"
                else -> null
            }
        }

    /** Runs [block] with the user's valid access token (a request the user signer makes). */
    suspend fun <T> dispatch(block: suspend (String) -> Result<T>): Result<T> =
        authManager.value.withValidSession { session -> block(session.accessToken) }
}

typealias RealMfaManager = MfaManager

/** The page's error codes after which the request runs again once the user passes MFA. */
object MfaErrors {
    val recoverableInvocationErrors: Set<String> = setOf("mfa_required", "mfa_verification_required")
}

/** The MFA settings the app gives the SDK: its auth-state listener. */
typealias MfaStore = app.wallet3.AuthStateListener
typealias MfaSettings = MfaStore
typealias SessionStore = MfaStore
